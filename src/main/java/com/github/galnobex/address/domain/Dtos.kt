/*
 * Maps the two data-layer entity kinds into AddressDTO, attaching a RedundancyDTO with region
 * names and codes. The RedundancyDTO arguments go province, area, city, street, which is the same
 * positional order buildAddressDTO in AddressEditController uses.
 */
package com.github.galnobex.address.domain

import com.github.galnobex.address.data.SYAddressEntity
import com.github.galnobex.address.data.ToCAddressEntity
import com.github.galnobex.address_protocol.AddressDTO
import com.github.galnobex.address.domain.AddressDTO.RedundancyDTO

/**
 * The street name fills the fifth AddressDTO slot and also the RedundancyDTO street fields, so it
 * appears twice in the result.
 */
fun toAddressDTO(entity: ToCAddressEntity): AddressDTO {
    return AddressDTO(
            entity.id(),
            entity.consignee(),
            entity.phoneNumber(),
            entity.provinceFix,
            entity.streetName(),
            entity.detailedAddress(),
            entity.isDefault,
            entity.idCard()
    ).apply {
        data = (RedundancyDTO(entity.province(), entity.provinceCode(), entity.area(), entity.areaCode(),
                entity.city(), entity.cityCode(), entity.streetName(), entity.streetCode(),
                entity.userCode(), entity.userId(), entity.zipCode(), entity.addrId(), entity.addressCode()))
    }
}

/**
 * Passes empty strings for street, id card and the user and record identifiers; only name, phone,
 * region, detail, default flag and zip code come from this entity.
 */
fun toAddressDTO(entity: SYAddressEntity) =
        AddressDTO(entity.id(), entity.consignee(), entity.phoneNumber(), entity.provinceFix, "",
                entity.detailedAddress(), entity.isDefault, "").apply {
            data = (RedundancyDTO(entity.province(), entity.provinceCode(), entity.area(), entity.areaCode(),
                    entity.city(), entity.cityCode(), "", "", "", "", entity.zipCode(), "", ""))
        }
