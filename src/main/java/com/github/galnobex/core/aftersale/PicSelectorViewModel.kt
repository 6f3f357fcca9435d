/*
 * Shows one picture cell and, when its data has status 1 and a repository is given, starts the
 * upload at construction. The upload callbacks set status 2 and store the URL before forwarding it
 * to onPicUploadFinish, or set status 3 on failure. The upload's disposable is collected in
 * disposables. bindView loads fileUri with Glide, binds the DTO and reports each click to callback
 * as (view id, adapter position). The delete button disposes the upload first.
 */
package com.github.galnobex.core.aftersale

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.prirofen.lib.ui.tools.GlideApp
import com.github.galnobex.basic.base.BaseHolder
import com.github.galnobex.basic.base.BaseViewModel
import com.github.galnobex.basicpic.IPicRepository
import com.github.galnobex.controller.EnvironmentController
import com.github.galnobex.core.aftersale.databinding.AsRecyclerItemPicPostBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

open class PicSelectorViewModel(
    data: PostPicDto,
    picRepository: IPicRepository?,
    val callback: BiConsumer<Int, Int>,
    private val onPicUploadFinish: Consumer<String>
) : BaseViewModel<PostPicDto>(data) {

    /**
     * Holds the upload subscription; once disposed, a CompositeDisposable disposes any disposable
     * added afterwards at once.
     */
    private val disposables = CompositeDisposable()

    init {
        // Status 0, 2 or 3, or a null repository, starts no upload, so one cell never uploads
        // twice from construction.
        if (data.status == 1 && picRepository != null) {
            picRepository.requestPicUpload(
                EnvironmentController.getInstance().application,
                data.filePath,
                null,
                Consumer {
                    // Status changes before uploadedUrl and the callback, so bound views switch
                    // state first and the consumer sees a DTO that already holds the URL.
                    data.status = 2
                    data.uploadedUrl = it
                    onPicUploadFinish.accept(it)
                },
                Consumer {
                    data.status = 3
                },
                Consumer {
                    // The repository hands over its disposable here, which lets a delete stop the
                    // pending upload.
                    disposables.add(it)
                }
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context?,
        group: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BaseHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.as_recycler_item_pic_post, group, false)
        )
    }

    override fun bindView(context: Context?, holder: RecyclerView.ViewHolder?, position: Int) {
        if (this.data == null) {
            return
        }
        if (holder != null) {
            (DataBindingUtil.bind<ViewDataBinding>(holder.itemView) as? AsRecyclerItemPicPostBinding)?.let {
                it.setClickListener(View.OnClickListener { v ->
                    when (v.id) {
                        R.id.id_btn_delete_pic -> {
                            // Disposes the upload subscription before reporting the delete, so the
                            // owner removes a cell whose upload is already released.
                            disposables.dispose()
                            // adapterPosition is read at click time and is
                            // RecyclerView.NO_POSITION (-1) if the row is no longer in the
                            // adapter.
                            callback.accept(v.id, holder.adapterPosition)
                        }
                        else -> {
                            callback.accept(v.id, holder.adapterPosition)
                        }
                    }
                })
                // A null context skips only the image load; the data is still bound.
                if (context != null)
                    GlideApp.with(context).load(data.fileUri).into(it.picView)
                bindData(it, data)
            }

        }
    }
}
