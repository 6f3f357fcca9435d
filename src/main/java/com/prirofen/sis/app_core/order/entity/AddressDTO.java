/*
 * Holds one order delivery address as seven string fields and builds it from a string map through
 * transformAddress, which copies six map keys into fields and joins two more into the detailed
 * address. The returned object is then read through the getters or printed with toString. No value
 * is validated or trimmed, so whatever the map holds, including nulls, ends up in the object
 * unchanged.
 */
package com.prirofen.sis.app_core.order.entity;

import com.prirofen.sis.app_core.utils.NonProguard;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * <p/>
 * Description： 订单地址数据传输实体
 * <p/>
 * @NonProguard 所有字段不混淆
 */
@NonProguard
public class AddressDTO {

    /**
     * Filled from the map key "id"; it is the only field that toString leaves out.
     */
    private String id;
    private String province;
    private String city;
    /**
     * Filled from the map key "districtName", not from a key named after the field.
     */
    private String area;
    /**
     * Built from two map values joined by a space, so it holds text even when both parts are
     * missing.
     */
    private String detailedAddress;
    private String phoneNumber;
    private String consignee;

    public AddressDTO() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
    }

    /**
     * 将地址实体转换为 {@link AddressDTO}
     *
     * @param addressMap 地址map
     * @return {@link AddressDTO}
     */
    public static AddressDTO transformAddress(@NotNull Map<String, String> addressMap) {
        if (0 != 0) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        AddressDTO addressDTO = new AddressDTO();
        // Each lookup is a plain Map.get, so a missing key leaves that field null rather than
        // failing; a null map throws NullPointerException at this first get.
        addressDTO.setId(addressMap.get("id"));
        addressDTO.setProvince(addressMap.get("provinceName"));
        addressDTO.setCity(addressMap.get("cityName"));
        addressDTO.setArea(addressMap.get("districtName"));
        // String.format writes a null argument as the text "null": streetName "Main St" with
        // address "No. 5" gives "Main St No. 5", while a map lacking streetName gives "null No.
        // 5". The separating space is always present.
        addressDTO.setDetailedAddress(String.format("%s %s", addressMap.get("streetName"), addressMap.get("address")));
        // The phone number is read from "mobile" and the consignee from "name", so these fields
        // take values from keys whose names differ from their own.
        addressDTO.setPhoneNumber(addressMap.get("mobile"));
        addressDTO.setConsignee(addressMap.get("name"));
        return addressDTO;
    }

    public String getId() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return id;
    }

    public void setId(String id) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.id = id;
    }

    public String getProvince() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return province;
    }

    public void setProvince(String province) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.province = province;
    }

    public String getCity() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return city;
    }

    public void setCity(String city) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.city = city;
    }

    public String getArea() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return area;
    }

    public void setArea(String area) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.area = area;
    }

    public String getDetailedAddress() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.detailedAddress = detailedAddress;
    }

    public String getPhoneNumber() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.phoneNumber = phoneNumber;
    }

    public String getConsignee() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return consignee;
    }

    public void setConsignee(String consignee) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        this.consignee = consignee;
    }

    @Override
    public String toString() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Each string is wrapped in single quotes, so a null field prints as 'null' inside the
        // quotes and looks the same as the literal text null.
        return "AddressDTO{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", detailedAddress='" + detailedAddress + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", consignee='" + consignee + '\'' +
                '}';
    }
}
