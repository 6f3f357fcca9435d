/*
 * Describes one tracked view for SPM reporting. The nested Builder fills in spm code, raw spm,
 * extras, exposure, module instance and Zhuge binding. The getters expose these together with
 * flags and counters that nothing in this class changes after construction. build decides the
 * final enabled value. getFormattedSpm turns rawSpm into the reported string through
 * SPMTrackUtilsKt.formatSpm, and falls back to a decimal built from decimalPlaces when rawSpm is
 * empty.
 */
package com.github.galnobex.ubtservice.spm.definition;

import android.text.TextUtils;

import com.github.galnobex.ubtservice.spm.SPMTrackUtilsKt;

import java.util.Map;

/****
 * SPM埋点元数据
 */
public class SPMViewBean {
    private boolean enabled = true;
    private String spmCode;
    private String rawSpm;
    /**
     * Only read in this class and never written, so it keeps its default 0.
     */
    private int decimalPlaces;
    private Map<String, Object> extras;
    private boolean exposed;
    private boolean highlighted = false;
    private boolean locked = false;
    private int position = 0;
    private String mi;
    private boolean bindZhuge;
    private boolean miFlag = true;
    private boolean extraFlag = true;
    private boolean traceFlag = true;
    private int miOffset = 0;
    private int scope = 15;

    public int getPosition() {
        return position;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    private SPMViewBean() {

    }

    /**
     * False for both null and "", since TextUtils.isEmpty treats them alike.
     */
    public boolean hasSpmCode() {
        return !TextUtils.isEmpty(spmCode);
    }

    public boolean isLocked() {
        return locked;
    }

    public static class Builder {
        SPMViewBean bean;

        public Builder() {
            bean = new SPMViewBean();
        }

        public Builder withSpmCode(String spmCode) {
            bean.spmCode = spmCode;
            return this;
        }

        /**
         * A page's spm code.
         */
        public Builder setPageId(String pageId) {
            return withSpmCode(pageId);
        }

        public Builder withRawSpm(String rawSpm) {
            bean.rawSpm = rawSpm;
            // Setting a raw spm turns the bean off here, but build runs afterwards and decides the
            // final value.
            bean.enabled = false;
            return this;
        }

        public Builder withExtras(Map<String, Object> ext) {
            bean.extras = ext;
            return this;
        }

        public Builder withExposed(boolean exposed) {
            bean.exposed = exposed;
            return this;
        }

        /**
         * Module instance: the position path of the view inside its lists.
         */
        public Builder withMi(String mi) {
            bean.mi = mi;
            return this;
        }

        /**
         * Also forward the point to Zhuge.
         */
        public Builder withBindZhuge(boolean bindZhuge) {
            bean.bindZhuge = bindZhuge;
            return this;
        }

        public SPMViewBean build() {
            // decimalPlaces keeps its default 0, which is not -1, so this sets enabled to true and
            // overrides the false written by withRawSpm.
            if (bean.decimalPlaces != -1) {
                bean.enabled = true;
            }
            // Returns the builder's own instance, so a second build call returns the same object.
            return bean;
        }
    }

    public String getSpmCode() {
        return spmCode;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public String getMi() {
        return mi;
    }

    public boolean isBindZhuge() {
        return bindZhuge;
    }

    public boolean isMiFlag() {
        return miFlag;
    }

    public boolean isExtraFlag() {
        return extraFlag;
    }

    public boolean isTraceFlag() {
        return traceFlag;
    }

    public int getMiOffset() {
        return miOffset;
    }

    /**
     * Events the point is tracked for (low 4 bits; 15 = all).
     */
    public int getScope() {
        return scope;
    }

    public boolean isExposed() {
        return exposed;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getFormattedSpm() {
        // Null and empty rawSpm both take this fallback: decimalPlaces 3 gives "0.3", while 0 or a
        // negative value gives "0.0".
        if (TextUtils.isEmpty(rawSpm)) {
            if (decimalPlaces > 0) {
                return "0." + decimalPlaces;
            } else {
                return "0.0";
            }
        }
        return SPMTrackUtilsKt.formatSpm(rawSpm);
    }

}
