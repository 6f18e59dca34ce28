/*
 * Carries one feed item whose JSON "data" payload Gson maps into a GuideStreamData, on top of
 * whatever Item holds. Equality and hashing build on Item's: both call the superclass first and
 * then fold in data.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

public class GuideStreamItem extends Item {
    @SerializedName("data")
    private GuideStreamData data;

    public GuideStreamData getData() {
        return data;
    }

    public void setData(GuideStreamData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GuideStreamItem(data=" + getData() + ")";
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof GuideStreamItem;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GuideStreamItem)) return false;
        final GuideStreamItem other = (GuideStreamItem) o;
        // Asking the other side's canEqual keeps equals symmetric when a subclass narrows
        // canEqual; both items must also pass Item.equals before data is compared.
        if (!other.canEqual((Object) this)) return false;
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $data = this.getData();
        // A null data adds 43 after the superclass hash is multiplied by 59.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        return result;
    }
}
