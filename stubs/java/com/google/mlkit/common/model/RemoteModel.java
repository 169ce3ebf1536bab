// Stand-in for ML Kit (not served here): a downloadable model, identified by its name.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    private final String modelName;

    protected RemoteModel(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() { return modelName; }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((RemoteModel) o).modelName.equals(modelName);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + modelName.hashCode();
    }
}
