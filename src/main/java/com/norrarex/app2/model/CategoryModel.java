/*
 * Describes a selectable service category identified by an int id, created through
 * CategoryModelBuilder and compared by that id.
 */
package com.norrarex.app2.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class CategoryModel extends SelectableItem {

    @SerializedName("id")
    private int id;

    /**
     * Sets the id here, and the selection flag and name through setters inherited from
     * SelectableItem.
     */
    private CategoryModel(CategoryModelBuilder builder) {
        setId(builder.id);
        setSelected(builder.selected);
        setName(builder.name);
    }

    /**
     * && binds tighter than ||, so this is true for a CategoryModel with the same id and otherwise
     * defers to SelectableItem's equals; two categories with id 4 and different names compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CategoryModel && ((CategoryModel) o).getId() == id || super.equals(o);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static final class CategoryModelBuilder {

        private int id;

        private boolean selected;

        private String name;

        public CategoryModel build() {
            return new CategoryModel(this);
        }

        public CategoryModelBuilder withId(int id) {
            this.id = id;
            return this;
        }

        public CategoryModelBuilder withName(String name) {
            this.name = name;
            return this;
        }
    }
}
