/*
 * Builds a JSON:API request URL by chaining setters onto a base URL and rendering everything in
 * build(). Filters keep their insertion order and each becomes one or more filter[...] query
 * parameters, followed by include, derivatives, sort, range, page and sparse fieldset parameters.
 * build() reads the stored state without clearing it, so repeated calls give the same URL and
 * later setters change what the next call renders. Array setters replace earlier values, while the
 * filter methods append.
 */
package com.cylara.logic.jsonapi;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class JsonApiQueryBuilder {

    public enum SortOrder {
        Ascending,
        Descending
    }

    private ArrayList<Filter> filters = new ArrayList<>();
    private ArrayList<SparseFieldset> fieldsets = new ArrayList<>();
    private String baseUrl;
    private String sortField;
    /**
     * Left out of the URL when null or empty; otherwise joined with commas into one parameter.
     */
    private String[] include;
    private String[] derivatives;
    private SortOrder sortOrder;
    /**
     * Each of these three is sent only when above 0.
     */
    private int pageNumber;
    private int pageSize;
    private int range;

    public JsonApiQueryBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static JsonApiQueryBuilder create(String baseUrl) {
        return new JsonApiQueryBuilder(baseUrl);
    }

    public JsonApiQueryBuilder include(String... include) {
        this.include = include;
        return this;
    }

    /**
     * Plain filter with no operator, rendered as filter[name]=value.
     */
    public JsonApiQueryBuilder addFilter(String name, String value) {
        filters.add(new Filter(name, null, value));
        return this;
    }

    /**
     * Renders two parameters, e.g. ("age", "18", ">") gives filter[age][value]=18 and
     * filter[age][operator]=> before percent-encoding.
     */
    public JsonApiQueryBuilder addOperatorFilter(String name, String value, String op) {
        filters.add(new Filter(name, op, value));
        return this;
    }

    /**
     * The key segment follows [value]. With op "=" this gives filter[tags][value][k]=x and
     * filter[tags][operator][k]==, and with a null op it gives only filter[tags][k]=x.
     */
    public JsonApiQueryBuilder addKeyedFilter(String name, String value, String op, String key) {
        filters.add(new Filter(name, op, key, value));
        return this;
    }

    public JsonApiQueryBuilder setDerivatives(String... derivatives) {
        this.derivatives = derivatives;
        return this;
    }

    public JsonApiQueryBuilder setPage(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Any order other than Ascending, null included, sorts descending with a leading minus, e.g.
     * "-title".
     */
    public JsonApiQueryBuilder setSort(String field, SortOrder order) {
        this.sortField = field;
        this.sortOrder = order;
        return this;
    }

    public String build() {
        // Parameters are appended after any query the base URL already carries.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();

        for (Filter f : filters) {
            // A filter without a name is skipped entirely, including its operator parameter.
            if (f == null || f.name == null) {
                continue;
            }

            for (int i = 0; i < f.values.size(); ++i) {

                String indexSuffix = "";
                String valueSuffix = "";

                // An index appears only for multi-value filters, e.g. two values give
                // filter[name][0] and filter[name][1]. The public methods here add exactly one
                // value, so they get no index.
                if (f.values.size() > 1){
                    indexSuffix = "[" + i + "]";
                }

                if (f.operator != null){
                    valueSuffix = "[value]";
                }

                // A name already in brackets is used as is, so "[a][b]" becomes filter[a][b]
                // rather than filter[[a][b]].
                String filterName = "filter"
                        + (f.name.startsWith("[") && f.name.endsWith("]") ? f.name : "[" + f.name + "]")
                        + valueSuffix
                        + (f.key != null ? "[" + f.key + "]" : "")
                        + indexSuffix;

                builder.appendQueryParameter(filterName, f.values.get(i));
            }
            // The operator is sent once per filter, after its values, with the same key segment
            // but no index.
            if (f != null && f.name != null && f.operator != null){
                String opFilterName = "filter"
                        + (f.name.startsWith("[") && f.name.endsWith("]") ? f.name : "[" + f.name + "]")
                        + "[operator]"
                        + (f.key != null ? "[" + f.key + "]" : "");
                builder.appendQueryParameter(opFilterName, f.operator);
            }

        }

        if (include != null && include.length > 0) {
            builder.appendQueryParameter("include", TextUtils.join(",", include));
        }

        if (derivatives != null && derivatives.length > 0) {
            builder.appendQueryParameter("derivatives", TextUtils.join(",", derivatives));
        }

        if (sortField != null) {
            // Ascending sends the bare field name; any other order prefixes it with a minus.
            String prefix = (this.sortOrder != SortOrder.Ascending) ? "-" : "";
            builder.appendQueryParameter("sort", prefix + sortField);
        }

        if (range > 0) {
            builder.appendQueryParameter("range", Integer.toString(range));
        }

        if (pageNumber > 0) {
            builder.appendQueryParameter("page[number]", Integer.toString(pageNumber));
        }

        if (pageSize > 0) {
            builder.appendQueryParameter("page[size]", Integer.toString(pageSize));
        }

        // Each fieldset becomes fields[name]=a,b, and a null values array gives an empty value.
        if (fieldsets != null && fieldsets.size() > 0){
            for (SparseFieldset f : fieldsets){
                builder.appendQueryParameter(f.fieldKey(), f.joinedValues());
            }
        }

        // Uri.Builder percent-encodes keys and values, so the brackets appear as %5B and %5D in
        // the returned string.
        return builder.build().toString();
    }

    /**
     * One filter: name and values are needed to render it, while operator and key add optional
     * segments.
     */
    private class Filter {

        private String name;
        private List<String> values = new ArrayList<>();
        private String operator;
        private String key;

        /**
         * Copies the varargs into a new mutable list, so later changes to the caller's array don't
         * reach it. The key stays null.
         */
        private Filter(String name, String operator, String... values) {
            this.name = name;
            this.values = new ArrayList<>(Arrays.asList(values));
            this.operator = operator;
        }

        private Filter(String name, String operator, String key, String value) {
            this.name = name;
            this.values = new ArrayList<>();
            this.values.add(value);
            this.operator = operator;
            this.key = key;

        }
    }

    private class SparseFieldset {

        private String name;
        private String[] values;

        private String fieldKey() {
            return "fields[" + name + "]";
        }

        /**
         * Returns the values joined with commas, or the empty string when values is null.
         */
        private String joinedValues() {
            String joined = "";
            if (values != null)
                joined += TextUtils.join(",", values);
            return joined;
        }
    }
}
