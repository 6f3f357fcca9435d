package com.github.galnobex.ubtservice.config;

import java.util.Map;

/**
 * The points document: every known spm with its flag, restored from SP "SPM_POINTS_MAPS".
 */
public class SPMPointBeans {
    private Map<String, Integer> points;

    /**
     * @return the flag of the spm, -1 when the document does not list it
     */
    public int getValue(String spm) {
        // A null map or a null spm also gives -1, so a spm that is not listed and a document that
        // is not loaded look the same.
        Integer value = points == null || spm == null ? null : points.get(spm);
        return value == null ? -1 : value;
    }

    /**
     * Returns false when the document is missing or lists no spm.
     */
    public boolean checkNotNull() {
        return points != null && !points.isEmpty();
    }
}
