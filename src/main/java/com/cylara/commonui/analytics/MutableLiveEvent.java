package com.cylara.commonui.analytics;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData of events: each value is an event delivered to the observers when set.
 */
public class MutableLiveEvent<T> extends MutableLiveData<T> {
}
