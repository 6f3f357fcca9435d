/*
 * Drives the editable return-shipping row, where the user types a courier company and tracking
 * number, picks a company from a bottom dialog, or asks to scan the number. Text watchers write
 * every edit straight into the shared ASResultReturnDTO. selectedReason remembers the last picked
 * company across clicks. The scan button is passed to the callback with the row position, and the
 * other click target goes through loadLogisticsCompanies on the use-case object.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultReturnEditBinding
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases
import com.github.galnobex.core.aftersale.ui.ATextWatcher
import com.github.galnobex.utils.SoftKeyBroadUtils
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

class AfterSaleResultReturnReturnEditViewModel(data: ASResultReturnDTO, private val accountCase: AAfterSaleCases, val callback: BiConsumer<Int, Int>) : BaseViewModel<ASResultReturnDTO>(data) {

    /**
     * 这是用户选择的物流公司对象
     */
    private var selectedReason: DialogCheckBoxItemDTO? = null
    private var firstBind: Boolean = true

    override fun createViewHolder(context: Context?, group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.as_recycler_item_as_result_return_edit, group, false)
        return BaseHolder(view)
    }

    /**
     * 根据数据ViewModel将数据填充
     */
    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView ?: return
        val dataBinding = DataBindingUtil.bind<ViewDataBinding>(itemView)
        if (dataBinding is AsRecyclerItemAsResultReturnEditBinding) {
            // Replacing instead of adding keeps one watcher per field on a recycled row, so edits
            // are not also written into a previous item's data.
            dataBinding.idEtExpressCompany.replaceTextWatcher(object : ATextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    data.setExpressCompany(s?.toString())
                }
            })

            dataBinding.idEtExpressNumber.replaceTextWatcher(object : ATextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    data.setExpressNumber(s?.toString())
                }
            })

            dataBinding.setClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    // The callback receives the view id and the position captured when this row
                    // was bound, and no dialog is shown.
                    if (v.id == R.id.id_btn_scan_number) {
                        callback.accept(v.id, position)
                        return
                    }
                    // The previous choice, null on the first click, is passed in, and the newly
                    // chosen item is stored afterwards in either branch.
                    accountCase.loadLogisticsCompanies(selectedReason, Consumer { list ->
                        v.context.showBottomDialog(list, Consumer {
                            // A reasonType of -1 switches to manual entry: the company layer is
                            // hidden, the hint asks for a company, and the keyboard opens. The
                            // item's name is not written to data.
                            if (it.reasonType == -1) {
                                dataBinding.idCompanyLayer.visibility = View.GONE
                                dataBinding.idEtExpressCompany.hint = "请输入物流公司"
                                dataBinding.idCompanyLayer.isFocusable = true
                                dataBinding.idCompanyLayer.isFocusableInTouchMode = true
                                SoftKeyBroadUtils.showSoftKeyboard(v.context, dataBinding.idEtExpressCompany)
                                dataBinding.idCompanyLayer.requestFocus()
                            } else {
                                data.setExpressCompany(it.reasonName)
                            }
                            selectedReason = it
                        })
                    }, Consumer {
                        // The second callback given to loadLogisticsCompanies shows no dialog and
                        // only opens the keyboard on the company field.
                        SoftKeyBroadUtils.showSoftKeyboard(v.context, dataBinding.idEtExpressCompany)
                    })
                }
            })

            bindData(dataBinding, data)
        }
    }

    /**
     * A recycled row still holds the watcher of the item it showed before, kept in the field's
     * tag; it is taken off before this item's watcher goes on.
     */
    private fun EditText.replaceTextWatcher(watcher: TextWatcher) {
        (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
        tag = watcher
        addTextChangedListener(watcher)
    }
}
