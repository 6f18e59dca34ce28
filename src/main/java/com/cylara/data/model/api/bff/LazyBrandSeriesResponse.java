/*
 * Models a response whose "data" object holds brand series grouped by category, which Gson reads
 * into the inner BrandSeriesData, plus a raw "errors" list kept as untyped objects. Both classes
 * compare field by field, so two responses are equal only when their data and errors both match,
 * with null matching only null.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LazyBrandSeriesResponse implements Serializable {
    @SerializedName("data")
    private BrandSeriesData data;
    /**
     * Elements stay untyped, so equality here rests on whatever equals the deserialized element
     * objects provide; a missing key leaves the list null rather than empty.
     */
    @SerializedName("errors")
    private List<Object> errors;

    public BrandSeriesData getData() {
        return data;
    }

    public void setData(BrandSeriesData data) {
        this.data = data;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public void setErrors(List<Object> errors) {
        this.errors = errors;
    }

    /**
     * Declared non-static, so each instance belongs to an enclosing LazyBrandSeriesResponse; the
     * JSON key brandSeriesGroupedByCategory fills a LinksSelectableGroupSection.
     */
    public class BrandSeriesData implements Serializable {

        @SerializedName("brandSeriesGroupedByCategory")
        private LinksSelectableGroupSection linksSelectableGroupSection;

        public LinksSelectableGroupSection getLinksSelectableGroupSection() {
            return linksSelectableGroupSection;
        }

        public void setLinksSelectableGroupSection(LinksSelectableGroupSection linksSelectableGroupSection) {
            this.linksSelectableGroupSection = linksSelectableGroupSection;
        }

        @Override
        public String toString() {
            // The label is a fixed string, so logs show
            // BffResponseLazyBrandSeries.BffResponseBrandSeriesGroupedByCategoryData rather than
            // the class name.
            return "BffResponseLazyBrandSeries.BffResponseBrandSeriesGroupedByCategoryData(linksSelectableGroupSection=" + getLinksSelectableGroupSection() + ")";
        }


        protected boolean canEqual(Object other) {
            return other instanceof BrandSeriesData;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof BrandSeriesData)) return false;
            final BrandSeriesData other = (BrandSeriesData) o;
            // Checking the other object's canEqual keeps the test symmetric if a subclass
            // restricts which types it matches.
            if (!other.canEqual((Object) this)) return false;
            final Object this$linksSelectableGroupSection = this.getLinksSelectableGroupSection();
            final Object other$linksSelectableGroupSection = other.getLinksSelectableGroupSection();
            if (this$linksSelectableGroupSection == null ? other$linksSelectableGroupSection != null : !this$linksSelectableGroupSection.equals(other$linksSelectableGroupSection))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $linksSelectableGroupSection = this.getLinksSelectableGroupSection();
            // A null section gives 1*59+43 = 102; otherwise the result is 59 plus the section's
            // own hash.
            result = result * PRIME + ($linksSelectableGroupSection == null ? 43 : $linksSelectableGroupSection.hashCode());
            return result;
        }
    }

    @Override
    public String toString() {
        return "BffResponseLazyBrandSeries(data=" + getData() + ", errors=" + getErrors() + ")";
    }

    protected boolean canEqual(Object other) {
        return other instanceof LazyBrandSeriesResponse;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LazyBrandSeriesResponse)) return false;
        final LazyBrandSeriesResponse other = (LazyBrandSeriesResponse) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        // Errors count too, so two responses with the same data but different error lists are
        // unequal.
        final Object this$errors = this.getErrors();
        final Object other$errors = other.getErrors();
        if (this$errors == null ? other$errors != null : !this$errors.equals(other$errors)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $data = this.getData();
        // With both fields null: 1*59+43 = 102 after data, then 102*59+43 = 6061 after errors.
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $errors = this.getErrors();
        result = result * PRIME + ($errors == null ? 43 : $errors.hashCode());
        return result;
    }
}
