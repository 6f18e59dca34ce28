/*
 * Wraps a response whose "data" object Gson reads into the inner PotentialData, which holds the
 * "videosSection" JSON value as a Section. Equality and hashing nest: the outer class compares and
 * hashes its PotentialData, which compares and hashes that Section, with null equal only to null.
 */
package com.cylara.data.model.api.bff;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PotentialDataResponse implements Serializable {

    public class PotentialData implements Serializable {
        /**
         * The JSON key videosSection differs from the field and accessor names; only the
         * annotation value decides which key Gson reads. The field is package-private, so code in
         * this package can set it without the setter.
         */
        @SerializedName("videosSection")
        Section shelfSection;

        public Section getShelfSection() {
            return shelfSection;
        }

        public void setShelfSection(Section shelfSection) {
            this.shelfSection = shelfSection;
        }

        @Override
        public String toString() {
            // The label text is fixed, so output reads BffResponsePotentialData.PotentialData
            // rather than the class name.
            return "BffResponsePotentialData.PotentialData(shelfSection=" + getShelfSection() + ")";
        }

        protected boolean canEqual(Object other) {
            return other instanceof PotentialData;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PotentialData)) return false;
            final PotentialData other = (PotentialData) o;
            // Asking the other side's canEqual keeps equals symmetric when a subclass narrows
            // which types it accepts.
            if (!other.canEqual((Object) this)) return false;
            final Object this$shelfSection = this.getShelfSection();
            final Object other$shelfSection = other.getShelfSection();
            if (this$shelfSection == null ? other$shelfSection != null : !this$shelfSection.equals(other$shelfSection))
                return false;
            return true;
        }

        /**
         * With a null section the hash is 1*59 + 43 = 102. Otherwise it depends on every
         * Section field, including its local analyticsData.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $shelfSection = this.getShelfSection();
            result = result * PRIME + ($shelfSection == null ? 43 : $shelfSection.hashCode());
            return result;
        }
    }

    /**
     * Gson fills this from the top-level "data" key; it stays null when that key is absent.
     */
    @SerializedName("data")
    private PotentialData potentialData;

    public PotentialData getPotentialData() {
        return potentialData;
    }

    public void setPotentialData(PotentialData potentialData) {
        this.potentialData = potentialData;
    }

    @Override
    public String toString() {
        return "BffResponsePotentialData(potentialData=" + getPotentialData() + ")";
    }

    protected boolean canEqual(Object other) {
        return other instanceof PotentialDataResponse;
    }

    /**
     * Equality depends only on the wrapped data, so it delegates in the end to
     * Section.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PotentialDataResponse)) return false;
        final PotentialDataResponse other = (PotentialDataResponse) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$potentialData = this.getPotentialData();
        final Object other$potentialData = other.getPotentialData();
        if (this$potentialData == null ? other$potentialData != null : !this$potentialData.equals(other$potentialData))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $potentialData = this.getPotentialData();
        // A null potentialData gives 1*59+43 = 102; a PotentialData whose section is null hashes
        // to 102 itself, so the wrapper then gets 1*59+102 = 161.
        result = result * PRIME + ($potentialData == null ? 43 : $potentialData.hashCode());
        return result;
    }
}
