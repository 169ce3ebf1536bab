// Stand-in for ML Kit (not served here): model download conditions (none are enforced).
package com.google.mlkit.common.model;

public class DownloadConditions {
    private DownloadConditions() {}

    public static class Builder {
        public DownloadConditions build() { return new DownloadConditions(); }
    }
}
