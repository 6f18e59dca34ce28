/*
 * Maps exactly three brand names to other keys and returns any other name unchanged. Matching is
 * exact and case-sensitive, so "NBC" passes through as is. A null name throws NullPointerException
 * from the string switch.
 */
package com.cylara.cloudpathwrapper.mapping;

public class BrandNameMapper {

    public static String mapBrandName(String brandName) {
        String mappedBrandName;
        switch (brandName) {
            case "nbc":
                mappedBrandName = "nbcentertainment";
                break;
            case "e!":
                mappedBrandName = "e";
                break;
            case "nbcuniverso":
                mappedBrandName = "mun2";
                break;
            default:
                mappedBrandName = brandName;
        }

        return mappedBrandName;
    }
}
