/*
 * Pairs a class with the adapter Gson would choose for it when the given factory is skipped. This
 * lets a polymorphic factory decode subtypes without calling itself again.
 */
package com.cylara.data.model.api.bff.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import lombok.Data;

@Data
public class TypeAdapterItem<T> {

    private final Class clazz;
    private final TypeAdapter<T> typeAdapter;

    @SuppressWarnings("unchecked")
    TypeAdapterItem(Class clazz, Gson gson, TypeAdapterFactory factory) {
        this.clazz = clazz;
        this.typeAdapter = gson.getDelegateAdapter(factory, TypeToken.get(clazz));
    }
}
