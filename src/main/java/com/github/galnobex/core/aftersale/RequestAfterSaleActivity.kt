/*
 * Collects and submits an after-sale request for one product. The product arrives as a JSON "data"
 * extra and becomes an AfterSaleRequestController, which holds the form state: reason, sub-reason,
 * remark, picture count and uploaded picture URLs. The click listener sends reason and sub-reason
 * choices and the final submission through AAfterSaleCases, with the loading indicator shown
 * around each call. Pictures come from a Matisse picker, up to three in total. A reusable add tile
 * sits at the end of the horizontal list whenever fewer than three pictures are present, and
 * controller.picCount decides where items are inserted or removed.
 */
package com.github.galnobex.core.aftersale

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.View
import android.widget.Toast
import com.prirofen.lib.ui.matisse.ImageSelectorUtils
import com.prirofen.lib.ui.tools.OnSingleClickListener
import com.prirofen.lib.ui.view.ToastCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.galnobex.basic.adapter.RecyclerBaseAdapter
import com.github.galnobex.basic.base.RxBindingBaseActivity
import com.github.galnobex.basic.base.exception.ErrorDTO
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basicpic.IPicRepository
import com.github.galnobex.core.aftersale.databinding.AsActivityRequestAfterSaleBinding
import com.github.galnobex.core.aftersale.di.AfterSaleCenterComponent
import com.github.galnobex.core.aftersale.di.AfterSaleCenterModule
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases
import com.github.galnobex.core.aftersale.ui.ATextWatcher
import com.github.galnobex.protocol.product.ProductBasicDTO
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.utils.kt.RDLogger
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@Route(path = "/after_sale/request_after_sale")
class RequestAfterSaleActivity : RxBindingBaseActivity(), RDLogger {

    /**
     * Filled by injectComponent, which onCreate calls before setContentView.
     */
    @Inject
    lateinit var saleCase: AAfterSaleCases

    @Inject
    lateinit var iconRepository: IPicRepository

    private lateinit var binding: AsActivityRequestAfterSaleBinding
    /**
     * Only initialized when the "data" extra is present and non-empty.
     */
    private lateinit var controller: AfterSaleRequestController
    private lateinit var adapter: RecyclerBaseAdapter<IRVItemDelegate>
    private lateinit var defaultAddVM: PicAddDefaultViewModel
    /**
     * Evaluates to 771 and is the code that onActivityResult matches for picker results.
     */
    val requestCode = 257 * 3
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectComponent()
        setContentView(R.layout.as_activity_request_after_sale)
    }

    override fun doAfterView() {
        // Guards the binding against an UninitializedPropertyAccessException when no product data
        // arrived.
        if (::controller.isInitialized) {
            binding.setRequestController(controller)
        }
        initImageList()
    }

    override fun initExtras(intent: Intent) {
        val data = intent.getStringExtra("data")
        // A missing or empty extra returns early and leaves controller unset.
        if (data.isNullOrEmpty()) return
        val dto = Gson().fromJson(data, AfterSaleProductItemDTO::class.java)
        controller = AfterSaleRequestController(dto)
    }

    override fun injectBinding(layoutId: Int) {
        binding = buildBinding(layoutId)!! as AsActivityRequestAfterSaleBinding
        // Copies the remark into the controller on every edit, so the request built at submit time
        // holds the latest text.
        binding.idReasonContent.idEditRemark.addTextChangedListener(object : ATextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                controller.remark = editable?.toString()
            }
        })
        binding.setVariable(com.prirofen.lib.ui.BR.clickListener, object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                when(view?.id) {
                    R.id.id_btn_sel_as_type -> {
                        showLoading()
                        // The current sub-reason is passed in, and the item chosen in the bottom
                        // dialog replaces it.
                        saleCase.loadDialogItems(controller.subReason, Consumer<List<IRVItemDelegate>> {
                            dismissLoading()
                            context.showBottomDialog(it, Consumer<DialogCheckBoxItemDTO> {
                                controller.subReason = it
                            })
                        }, Consumer<ErrorDTO> { dto ->
                            dismissLoading()
                        })
                    }
                    R.id.id_btn_sel_reason -> {
                        showLoading()
                        // Same flow as the sub-reason button, but for the refund reason list.
                        saleCase.loadRefundReasons(controller.reason, Consumer<List<IRVItemDelegate>> {
                            dismissLoading()
                            context.showBottomDialog(it, Consumer<DialogCheckBoxItemDTO> {
                                controller.reason = it
                            })
                        }, Consumer<ErrorDTO> {
                            dismissLoading()
                        })
                    }
                    R.id.id_btn_confirm_sale -> {
                        // When isSubmittable is false, the user sees a toast saying pictures are
                        // still uploading, and no request is sent.
                        if (!controller.isSubmittable) {
                            ToastCompat.makeText(context, "亲爱的，您还有图片正在上传，请等待图片上传完成之后再尝试申请", Toast.LENGTH_SHORT).show()
                            return
                        }
                        showLoading()
                        // On success, RESULT_OK is set before finish so the calling screen
                        // receives it. The returned string and product id are passed on to
                        // ServerResultActivity.
                        saleCase.submitAfterSaleRequest(controller.buildSaleRequest(), Consumer<String> {
                            dismissLoading()
                            ToastCompat.makeText(context, "申请成功", Toast.LENGTH_SHORT).show()
                            this@RequestAfterSaleActivity.setResult(RESULT_OK)
                            ServerResultActivity.start(this@RequestAfterSaleActivity, RESULT_OK, it, controller.product.productId)
                            this@RequestAfterSaleActivity.finish()
                        }, Consumer<ErrorDTO> { dto ->
                            dismissLoading()
                            ToastCompat.makeText(context, dto.message, Toast.LENGTH_SHORT).show()
                        })
                    }
                }

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picker results that were cancelled or use another request code are passed straight to
        // super.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            //选中的图片 Uri 列表
            val mSelected: List<Uri> = Matisse.obtainResult(data)
            //选中的图片路径列表
            val selectPathList: List<String> = Matisse.obtainPathResult(data)
            if (mSelected.isNotEmpty()) {
                val result = ArrayList<IRVItemDelegate>()
                val requestPicConsumer = createPicActionConsumer()
                // The Uri and path lists are read by the same index. Each URL that a picture view
                // model reports is registered with the controller through addPic.
                mSelected.forEachIndexed { index, uri ->
                    val dto = PostPicDto(1, selectPathList[index], uri)
                    val urlConsumer = Consumer<String> {
                        controller.addPic(it)
                    }
                    result.add(PicSelectorViewModel(dto, iconRepository, requestPicConsumer, urlConsumer))
                }
                // The first batch replaces the whole list, including the add tile. For example, 2
                // picks give the list [pic, pic, add tile], while 3 picks leave no tile.
                if (controller.picCount == 0) {
                    if (mSelected.size < 3) {
                        defaultAddVM.data.computeRemaining(mSelected.size, 3)
                        result.add(defaultAddVM)
                    }
                    adapter.setItemsAndNotify(result)
                } else {
                    // With pictures already shown, the last item is the add tile, so it is removed
                    // here. It is appended again only if the total stays below 3, for example 1
                    // existing plus 1 picked gives 2.
                    adapter.removeItem(adapter.itemCount - 1)
                    if (mSelected.size + controller.picCount < 3) {
                        defaultAddVM.data.computeRemaining(mSelected.size, 3)
                        result.add(defaultAddVM)
                    }
                    adapter.appendItemsAndNotify(result)
                }
                // The count is updated after the list edits, because the branches above depend on
                // the count from before this batch.
                controller.picCount = controller.picCount + mSelected.size
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun injectComponent() {
        val component = RouterManager
            .getInstance()
            .getSubComponent<AfterSaleCenterComponent>("after_sale", AfterSaleCenterModule())
        component.injectRequestAfterSaleActivity(this)
    }

    private fun initImageList() {
        // Scrolling is disabled because the list holds at most three pictures plus the tile.
        binding.idReasonContent.idGroupImageList.layoutManager = object : LinearLayoutManager(this@RequestAfterSaleActivity, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

        }
        val requestPicConsumer = createPicActionConsumer()
        // This single add tile is reused: it is removed and re-inserted as the picture count
        // changes.
        defaultAddVM = PicAddDefaultViewModel(0, requestPicConsumer)
        adapter = RecyclerBaseAdapter(this, listOf<IRVItemDelegate>(defaultAddVM))
        binding.idReasonContent.idGroupImageList.adapter = adapter
    }

    /**
     * 对应ViewModel的viewId使用
     */
    private fun createPicActionConsumer() = BiConsumer<Int, Int> { viewId, position ->
        when (viewId) {
            // Asks the picker for only the remaining slots, for example 3 - 1 = 2.
            R.id.id_add_pic -> addPic(3 - controller.picCount)
            // Deleting a picture removes its row, decrements the count and drops its uploaded URL
            // from the controller.
            R.id.id_btn_delete_pic -> {
                val vm = adapter.getItem(position) as PicSelectorViewModel
                val data = vm.getData()
                adapter.removeItem(position)
                controller.picCount = controller.picCount - 1
                controller.removePic(data.uploadedUrl)
                // A count of 2 here means there were 3 and no tile was shown, so the tile is
                // appended at the end.
                if (controller.picCount == 2) {
                    defaultAddVM.data.computeRemaining(controller.picCount, 3)
                    adapter.appendItemAndNotify(defaultAddVM)
                } else if (controller.picCount == 0) {
                    defaultAddVM.data.computeRemaining(0, 3)
                    adapter.addItemAndNotify(defaultAddVM)
                }
            }
            R.id.id_image_selected_pic -> {
                // Selecting a picture only redraws its row.
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun addPic(maxNum: Int) {
        // RxPermissions emits true only when both storage and camera are granted, and only then is
        // the picker opened.
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Boolean> {
                if (it) {
                    // Clamps the limit to the range 1 to 3, so 0 becomes 1 and 5 becomes 3.
                    ImageSelectorUtils.openImageSelector(this, if (maxNum <= 3) {
                        if (maxNum >= 1) maxNum else 1
                    } else {
                        3
                    }, requestCode,
                        "com.github.doctor.componentframe.MyFileProvider", "test")
                } else {
                    ToastCompat.makeText(context, "权限异常", Toast.LENGTH_LONG).show()
                }
            }, ErrorDelegateController.getInstance().getDelegate().errorTransform(Consumer<ErrorDTO> {
                ToastCompat.makeText(context, "权限异常", Toast.LENGTH_LONG).show()
            }))
    }

    companion object {
        fun start(context: Context, requestCode: Int, detailDTO: ProductBasicDTO) {
            RouterManager.getInstance().navigate(context, "/after_sale/request_after_sale", requestCode, mapOf("data" to Gson().toJson(detailDTO.toAfterSaleProductItemDTO())))
        }
    }
}
