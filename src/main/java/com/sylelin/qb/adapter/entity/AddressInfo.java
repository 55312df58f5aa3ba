/*
 * Read from and written to JSON with field names as keys, so renaming a field changes what the
 * server sees; a field that is never set stays null.
 */
package com.sylelin.qb.adapter.entity;

/**
 * A receive address of the member (/api/member/address/*).
 */
public class AddressInfo {
    /**
     * Only the server assigns the id: there is no setter, so an address filled in by the app keeps
     * a null id.
     */
    private Long id;
    private String name;
    private String phoneNumber;
    private String province;
    private String city;
    private String region;
    private String detailAddress;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
}
