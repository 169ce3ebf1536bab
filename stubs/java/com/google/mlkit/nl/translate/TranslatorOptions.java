// Stand-in for ML Kit on-device translation (not served here): source/target pair (usable as a map key).
package com.google.mlkit.nl.translate;

public final class TranslatorOptions {
    private final String sourceLanguage;
    private final String targetLanguage;

    private TranslatorOptions(String source, String target) {
        sourceLanguage = source;
        targetLanguage = target;
    }

    public String getSourceLanguage() { return sourceLanguage; }
    public String getTargetLanguage() { return targetLanguage; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TranslatorOptions)) return false;
        TranslatorOptions other = (TranslatorOptions) o;
        return sourceLanguage.equals(other.sourceLanguage) && targetLanguage.equals(other.targetLanguage);
    }

    @Override
    public int hashCode() {
        return sourceLanguage.hashCode() * 31 + targetLanguage.hashCode();
    }

    public static class Builder {
        private String source;
        private String target;

        public Builder setSourceLanguage(String language) {
            source = language;
            return this;
        }

        public Builder setTargetLanguage(String language) {
            target = language;
            return this;
        }

        public TranslatorOptions build() {
            if (source == null || target == null) {
                throw new IllegalArgumentException("source and target languages must be set");
            }
            return new TranslatorOptions(source, target);
        }
    }
}
