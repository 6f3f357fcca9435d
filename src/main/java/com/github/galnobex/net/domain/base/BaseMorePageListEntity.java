/*
 * Generic page wrapper whose list of T items is read from the JSON key result.
 */
package com.github.galnobex.net.domain.base;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseMorePageListEntity<T> {

    @SerializedName("result")
    private List<T> results;

    public List<T> getResults() {
        return results;
    }

}
