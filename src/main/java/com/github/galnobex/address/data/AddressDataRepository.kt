/*
 * Serves user addresses and a province list through Rx streams, keeping two entries in the cache
 * repository: the province list and the user's selected address as JSON. getCacheProvinceJson
 * returns an empty string until checkProvinceVersion or a finished province load has filled
 * cacheProvince. Address pages come from toCController and are filtered, mapped and sorted with
 * default addresses first. On page one the cached selection may be prepended, and it is always
 * read back with its selection flag set.
 */
package com.github.galnobex.address.data

import com.github.galnobex.address.domain.AddressDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.cache.ICacheRepository
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddressDataRepository @Inject constructor(
        private val toCController: AddressToCController,
        private val baseAddressController: AddressController,
        private val cacheRepository: ICacheRepository
) : IAddressRepository, IBasicAddressRepository {

    /**
     * In-memory copy of the province list, filled lazily from the cache; ProvinceEntityConsumer
     * replaces it after a network load, which it also writes to the cache.
     */
    internal var cacheProvince: Province3DListResponseEntity? = null
    private val provinceKey = "KEY_PROVINCE_OF_L3"
    private val userSelAddressKey = "KEY_USER_SEL_ADDRESS"

    // Reloads the province list when nothing is cached or the server reports another version
    override fun checkProvinceVersion() {
        if (cacheProvince == null) {
            cacheProvince = cacheRepository.get(provinceKey, Province3DListResponseEntity::class.java)
        }
        // Still null after the cache lookup means nothing was ever stored, so the full list is
        // fetched without a version check.
        if (cacheProvince == null) {
            requestProvinceInit()
        } else {
            // Emits true when the server version differs from the cached one, and
            // InitBooleanConsumer then reloads; errors pass through the shared delegate to
            // InitErrorConsumer.
            baseAddressController.checkAddressVersion()
                    .map { it.version() != cacheProvince!!.version() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InitBooleanConsumer(this),
                            ErrorDelegateController.getInstance().getDelegate().errorTransform(InitErrorConsumer()),
                            InitEmptyAction(), InitDisposableConsumer())
        }

    }

    override fun getProvinceItems(distinguishId: String): Observable<List<ProvinceItemEntity>> {
        return baseAddressController.loadProvinceStreets(distinguishId)
    }

    override fun getUserAddressList(needMoveDefaultFirst: Boolean, pageNo: Int): Observable<List<AddressDTO>> {
        // Only page one, and only when asked, gets the selected address handled; other pages are
        // mapped plainly.
        if (!needMoveDefaultFirst || pageNo != 1) {
            return loadUserAddressList(pageNo, AddressDtoMapper)
        }
        val selectedAddress = loadSelectedAddress()
        if (selectedAddress == null) {
            return loadUserAddressList(pageNo, NullSelectedAddressMapper)
        }
        // The sort already puts the default address first, so it is only flagged as selected in
        // place.
        if (selectedAddress.isDefaultAddress) {
            return loadUserAddressList(pageNo, DefaultSelectedAddressMapper)
        }
        // zip pairs the one cached selection with the one sorted list, so the result has one more
        // element than the server page.
        return Observable.zip(Observable.just(selectedAddress),
                loadUserAddressList(pageNo, SelectedAddressListMapper),
                PrependDefaultAddressFunction)
    }

    /**
     * Flattens the page, drops deleted entries, maps each one and collects them again, e.g. [A
     * deleted, B, C default] becomes [C, B].
     */
    private fun loadUserAddressList(pageNo: Int, mapper: Function<ToCAddressEntity, AddressDTO>): Observable<List<AddressDTO>> {
        return toCController.loadUserAddressList(pageNo)
                .flatMapIterable(IdentityListMapper)
                .filter(NotDeletedPredicate)
                .map(AddressDtoFunctionAdapter(mapper))
                .toSortedList(DefaultFirstComparator)
                .toObservable()
    }

    override fun updateAddress(index: Int, dto: AddressDTO): Observable<Boolean> {
        return Observable.just(dto)
                .map(ToCAddressEntityMapper)
                .flatMap { toCController.saveUserAddress(index, it) }
    }

    override fun getCacheProvinceJson(): String {
        // Serialises only the in-memory copy and never reads the cache.
        return if (cacheProvince == null) "" else Gson().toJson(cacheProvince)
    }

    internal fun requestProvinceInit() {
        baseAddressController.loadAllProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProvinceEntityConsumer(this),
                        ErrorDelegateController.getInstance().getDelegate().errorTransform(ProvinceInitErrorConsumer()),
                        ProvinceInitEmptyAction(), ProvinceInitDisposableConsumer())
    }

    internal fun saveProvince(entity: Province3DListResponseEntity) {
        cacheRepository.put(provinceKey, entity)
    }

    override fun getDefaultAddress(): Observable<AddressDTO> {
        val loadDefaultSelectedAddress = loadSelectedAddress()
        // A cached selection wins over the server's default address; the request runs only when
        // nothing is selected.
        return if (loadDefaultSelectedAddress != null) {
            Observable.just(loadDefaultSelectedAddress)
        } else toCController.loadDefaultAddress()
                .map(DefaultAddressMapper)
    }

    override fun selectAddress(dto: AddressDTO, persist: Boolean): Observable<AddressDTO> {
        return Observable.just(dto)
                .map {
                    // Read inside map, so the check runs at subscription time rather than when
                    // selectAddress is called.
                    val selectedAddress = loadSelectedAddress()
                    // Stored when asked to, or when it replaces the currently selected address
                    if(persist || (selectedAddress != null && selectedAddress.id == it.id)){
                        cacheRepository.put(userSelAddressKey, Gson().toJson(it))
                    }
                    it
                }
    }

    /**
     * Returns null when nothing is stored, otherwise the stored address with isAddressSel forced
     * to true.
     */
    private fun loadSelectedAddress(): AddressDTO? {
        val addressDTO = cacheRepository.get(userSelAddressKey, AddressDTO::class.java)
        addressDTO?.apply { isAddressSel = true }
        return addressDTO
    }

    /**
     * After this, getUserAddressList and getDefaultAddress fall back to server data only.
     */
    override fun clearSelectedAddress() {
        cacheRepository.remove(userSelAddressKey)
    }
}
