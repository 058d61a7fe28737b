/*
 * Gives every model a String id and makes that id its identity for equals and hashCode.
 */
package com.valreto.filmbaz.platform.model;

/**
 * Common id holder. Two models are equal when they are of the same class and carry the same
 * non-null id, so list lookups such as indexOf(new ShortList(key)) find the cached entry. A model
 * without an id is equal only to itself.
 */
public class BaseModel {

    protected String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        return id != null && id.equals(((BaseModel) o).id);
    }

    @Override
    public int hashCode() {
        // Keeps hashCode consistent with equals by using the identity hash when there is no id.
        // Setting or changing the id while the model sits in a hash set or map changes its hash.
        return id != null ? id.hashCode() : super.hashCode();
    }
}
