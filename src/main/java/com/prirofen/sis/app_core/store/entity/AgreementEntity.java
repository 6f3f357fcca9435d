/*
 * Data holder for one agreement's name and version and whether the user agreed to it, with plain
 * getters and setters. It extends BaseEntity, and agreed stays false until it is set.
 */
package com.prirofen.sis.app_core.store.entity;

import com.github.galnobex.net.domain.base.BaseEntity;

/**
 * Whether the user agreed to an agreement version.
 */
public class AgreementEntity extends BaseEntity {
    private String agreementName;
    private String agreementVersion;
    private boolean agreed;

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getAgreementVersion() {
        return agreementVersion;
    }

    public void setAgreementVersion(String agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

}
