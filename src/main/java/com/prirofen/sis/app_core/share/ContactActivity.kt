/*
 * Contacts invite screen. Contacts are read off the main thread into the contacts list, and each
 * entry is wrapped in an item model whose click toggles the entry's selected flag and recounts the
 * selection into uiController. The click listener fetches share info, opens an SMS app addressed
 * to the selected numbers, then shows the cash dialog, which is handed the same uiController. The
 * dialog's action opens the coin result screen and finishes this one.
 */
package com.prirofen.sis.app_core.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.prirofen.sis.BR
import com.prirofen.sis.R
import com.prirofen.sis.app_core.home.controller.MainController
import com.prirofen.sis.databinding.ActivityContactBinding
import com.prirofen.sis.databinding.RecyclerItemUserContactViewBinding
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 通讯录邀请：列出手机联系人（默认全选），确认后用短信把邀请链接发给所选好友，
 * 再弹出红包，拆开后进入金币结果页。需要已授予 READ_CONTACTS。
 */
class ContactActivity : RxRecyclerBindingBaseActivity() {

    companion object {
        /**
         * A result comes back only when the caller is an Activity and passes a non-negative
         * request code. Starting an activity from any other kind of context needs
         * FLAG_ACTIVITY_NEW_TASK, so the flag is added there.
         */
        fun launch(context: Context, requestCode: Int) {
            val intent = Intent(context, ContactActivity::class.java)
            if (context is Activity && requestCode >= 0) {
                context.startActivityForResult(intent, requestCode)
            } else {
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Holds the selected count and is shared with the layout binding and the cash dialog.
     */
    private val uiController = ContactUIController()
    /**
     * Backs the rows. Every selected count is taken over this whole list, both after a load and
     * after each click.
     */
    private val contacts = ArrayList<ContactItemDTO>()
    /**
     * Assigned in injectBinding. getRecyclerView and doAfterView read it, so calling either of
     * them before injectBinding throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityContactBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun getPTRContainer(): IPullToRefreshViewContainer? = null

    override fun getLMContainer(): IRecycleLoadMoreViewContainer? = null

    override fun injectBinding(layoutId: Int) {
        binding = buildBinding(layoutId)!! as ActivityContactBinding
        binding.setUiController(uiController)
        // The layout's clickListener sends the invite to whichever contacts are selected when it
        // is clicked.
        binding.setVariable(BR.clickListener, View.OnClickListener { inviteSelected() })
    }

    override fun initExtras(intent: Intent) {
    }

    override fun doAfterView() {
        super.doAfterView()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The read does not use refresh or page, so the whole address book is reloaded on each call;
     * refresh is passed only to the error handler.
     */
    override fun innerRequestData(refresh: Boolean, page: Int) {
        this.showLoading()
        addDisposable(Observable.fromCallable { readContacts() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<ContactItemDTO>> { list ->
                    dismissLoading()
                    // Clearing before adding keeps a reload from duplicating rows.
                    contacts.clear()
                    contacts.addAll(list)
                    // The count starts from whatever selected flags the loaded entries already
                    // carry.
                    uiController.count = contacts.count { it.selected }
                    onRefreshNextCall(contacts.map { ContactItemViewModel(it) })
                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                    dismissLoading()
                    onErrorCall(refresh, it)
                })))
    }

    /**
     * 手机号去重，按姓名拼音首字母排序。
     */
    private fun readContacts(): List<ContactItemDTO> {
        // The map is keyed by the cleaned number and keeps insertion order, so a number listed
        // under several contacts keeps the first name the cursor returns.
        val result = LinkedHashMap<String, ContactItemDTO>()
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
        // A null cursor yields an empty list. The use block closes the cursor even if reading
        // throws.
        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0) ?: ""
                // Only digits and "+" are kept, so "(010) 1234-5678" becomes "01012345678". A
                // value with neither becomes empty and is skipped.
                val mobile = (cursor.getString(1) ?: "").replace(Regex("[^0-9+]"), "")
                if (mobile.isNotEmpty() && !result.containsKey(mobile)) {
                    result[mobile] = ContactItemDTO(name, mobile)
                }
            }
        }
        // sortedBy is stable, so entries with the same initial keep their cursor order.
        return result.values.sortedBy { it.getInitial() }
    }

    private fun inviteSelected() {
        val selected = contacts.filter { it.selected }
        // With nothing selected, no share request is made.
        if (selected.isEmpty()) return
        addDisposable(MainController.getInstance().fetchShareInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { entity ->
                    val uri = Uri.parse("smsto:" + selected.joinToString(";") { it.mobile })
                    val sms = Intent(Intent.ACTION_SENDTO, uri)
                    sms.putExtra("sms_body", getString(R.string.lab_txt_invite_sms, entity.shareUrl))
                    // The SMS app is started only when some activity resolves the intent, which
                    // avoids ActivityNotFoundException on a device without one. The cash dialog
                    // opens either way.
                    if (sms.resolveActivity(packageManager) != null) {
                        startActivity(sms)
                    }
                    showCashDialog(selected.size)
                }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> { })))
    }

    /**
     * friendsCount is the number of contacts the SMS was addressed to, fixed when the invite was
     * sent.
     */
    private fun showCashDialog(friendsCount: Int) {
        val dialog = ShareCashDialog()
        dialog.setContactController(uiController)
        dialog.setListener(Action {
            // Passes the current selected count from uiController together with friendsCount. The
            // screen then closes, after the result screen has been started.
            CoinResultActivity.open(context, -1, uiController.count, friendsCount)
            finish()
        })
        dialog.show(supportFragmentManager, "ShareCashDialog")
    }

    /**
     * 一行联系人，点击切换选中并更新已选人数。
     */
    inner class ContactItemViewModel(dto: ContactItemDTO) : BaseViewModel<ContactItemDTO>(dto) {

        override fun createViewHolder(context: Context?, viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
            return BaseHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_user_contact_view, viewGroup, false))
        }

        /**
         * The selection look is set on every bind, because a recycled view would otherwise keep
         * the previous row's state. Unselected rows are drawn at half opacity.
         */
        override fun bindView(context: Context, holder: RecyclerView.ViewHolder, position: Int) {
            val itemBinding = RecyclerItemUserContactViewBinding.bind(holder.itemView)
            itemBinding.contactName.text = data.nickName
            itemBinding.contactPhone.text = data.maskedMobile
            holder.itemView.isSelected = data.selected
            holder.itemView.alpha = if (data.selected) 1f else 0.5f
        }

        override fun onItemClick(view: View, position: Int) {
            // Updates the clicked view directly instead of rebinding it. The count is then
            // recomputed across all contacts rather than adjusted by one.
            data.selected = !data.selected
            view.isSelected = data.selected
            view.alpha = if (data.selected) 1f else 0.5f
            uiController.count = contacts.count { it.selected }
        }
    }
}
