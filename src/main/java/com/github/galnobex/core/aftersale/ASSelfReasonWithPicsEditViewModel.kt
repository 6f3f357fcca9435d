/*
 * Drives an after-sale reason item that can hold up to MAX_CNT pictures. bindView inflates the
 * item and fills a horizontal, non-scrolling inner list that starts with only the "+" add item.
 * Tapping "+" asks for storage and camera permissions, and the granted path opens an image
 * selector for the remaining slots. Selected images come back through onPicsSelected, which adds
 * one picture item per image and moves or drops the "+" item. data.index counts the pictures
 * shown. bindView must run before onPicsSelected or any click, because adapter and defaultAddVM
 * are lateinit.
 */
package com.github.galnobex.core.aftersale

import android.Manifest
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.github.galnobex.basic.adapter.RecyclerBaseAdapter
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basic.base.exception.ErrorDelegateController
import com.github.galnobex.basic.delegate.IRVItemDelegate
import com.github.galnobex.basicpic.IPicRepository
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemAsResultPicWithReasonEditBinding
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

// 最多可选图片数
internal const val MAX_CNT = 3

/**
 * picType is passed on to the image selector; onPicUploadFinish receives data.isComplete after
 * each picture finishes uploading.
 */
class ASSelfReasonWithPicsEditViewModel(data: AsPicEditDTO,
                                        internal val picType: Int,
                                        private val repository: IPicRepository,
                                        private val onPicUploadFinish: Consumer<Boolean>) : BaseViewModel<AsPicEditDTO>(data) {
    /**
     * Assigned only in bindView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: RecyclerBaseAdapter<IRVItemDelegate>
    /**
     * One "+" item that is removed and re-added as pictures come and go; its remaining count is
     * recomputed before each re-add.
     */
    private lateinit var defaultAddVM: PicAddDefaultViewModel

    override fun onCreateViewHolder(context: Context?, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.as_recycler_item_as_result_pic_with_reason_edit, parent, false)
        return BaseHolder(itemView)
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder == null || context == null) return
        // The safe cast yields null for any other layout's binding, and then nothing is set up.
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView) as? AsRecyclerItemAsResultPicWithReasonEditBinding
        if (null != binding) {
            val defaultItemClickListener: BiConsumer<Int, Int> = createItemClickListener(context)
            // Each bind builds a new "+" item and adapter, so the inner list is reset to just "+".
            defaultAddVM = PicAddDefaultViewModel(0, defaultItemClickListener)
            val subVMs = listOf<IRVItemDelegate>(defaultAddVM)
            adapter = RecyclerBaseAdapter(context, subVMs)
            // At most three items sit in one row, so horizontal scrolling is turned off.
            binding.recyclerView.layoutManager = object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            binding.recyclerView.adapter = adapter
            bindData(binding, data)
        }
    }

    /**
     * imagePaths is read by the same index as imgUris, so it must be at least as long; an empty
     * imgUris changes nothing.
     */
    fun onPicsSelected(imgUris: List<Uri>, imagePaths: List<String>) {
        if (imgUris.isNotEmpty()) {
            val picVMs = ArrayList<IRVItemDelegate>()
            picVMs.addAll(imgUris.mapIndexed { index, uri ->
                val dto = PostPicDto(1, imagePaths[index], uri)
                // 设置返回拿到url后的回调
                PicSelectorViewModel(dto, repository, createDefaultItemClickListener(), Consumer {
                    // Runs once a picture's upload returns its url: the url is stored, then
                    // completeness is reported.
                    data.addPic(it)
                    onPicUploadFinish.accept(data.isComplete)
                })
            }.toTypedArray())
            // With no pictures yet, the list holds only "+", so the whole list is replaced.
            if (data.index == 0) {
                // 还没有图片, 如果还有剩余图片位置, 那么需要添加"+"图标
                if (imgUris.size < MAX_CNT) {
                    // For example, picking 1 image leaves 2 free slots, so "+" stays after the new
                    // item.
                    defaultAddVM.data.computeRemaining(imgUris.size, MAX_CNT)
                    picVMs.add(defaultAddVM)
                }
                adapter.setItemsAndNotify(picVMs)
            } else {
                // 已经添加过一张或者两张图片, 移除最后一个"+"
                adapter.removeItem(adapter.itemCount - 1)
                // The trailing "+" was just removed; for example, index 1 plus 1 new makes 2,
                // which is under 3, so "+" is re-added, while index 1 plus 2 new fills all slots.
                if (imgUris.size + data.index < MAX_CNT) {
                    defaultAddVM.data.computeRemaining(imgUris.size, MAX_CNT)
                    picVMs.add(defaultAddVM)
                }
                adapter.appendItemsAndNotify(picVMs)
            }
            // The count is updated only after the list has been rebuilt, because the checks above
            // read the old count.
            data.index += imgUris.size
        }
    }

    /**
     * Without a context, taps on "+" from these listeners are ignored; delete and image taps still
     * work.
     */
    private fun createDefaultItemClickListener(): BiConsumer<Int, Int> {
        return createItemClickListener(null)
    }

    private fun createItemClickListener(context: Context?): BiConsumer<Int, Int> {
        return object : BiConsumer<Int, Int> {
            /**
             * first is the clicked view id, and position is the adapter position.
             */
            override fun accept(first: Int, position: Int) {
                when (first) {
                    R.id.id_add_pic -> {
                        if (null == context) return
                        // Asks only for the free slots; the cast throws if the context is not a
                        // FragmentActivity.
                        addPic(context as FragmentActivity, MAX_CNT - data.index)
                    }
                    R.id.id_btn_delete_pic -> {
                        // Assumes the tapped row is a picture item, not "+".
                        val item = adapter.getItem(position) as PicSelectorViewModel
                        val dto = item.data
                        adapter.removeItem(position)
                        data.index -= 1
                        data.removePic(dto.uploadedUrl)
                        // Going from 3 to 2 pictures means the row had no "+", so it is appended
                        // at the end.
                        if (data.index == MAX_CNT - 1) {
                            defaultAddVM.data.computeRemaining(data.index, MAX_CNT)
                            adapter.appendItemAndNotify(defaultAddVM)
                        } else if (data.index == 0) {
                            defaultAddVM.data.computeRemaining(0, MAX_CNT)
                            adapter.addItemAndNotify(defaultAddVM)
                        }
                    }
                    R.id.id_image_selected_pic -> {
                        adapter.notifyItemChanged(position)
                    }
                }
            }

        }
    }

    /**
     * 添加图片
     */
    private fun addPic(activity: FragmentActivity, count: Int) {
        // Both permissions are requested together, and the combined result is handled on the main
        // thread. The returned Disposable is not kept.
        RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LambdaObserver(
                            PermissionResultConsumer(this, activity, count),
                            ErrorDelegateController.getInstance().getDelegate().errorTransform(PermissionErrorConsumer(activity)),
                            NoOpAction(),
                            SubscriptionConsumer()
                    ))
    }

}
