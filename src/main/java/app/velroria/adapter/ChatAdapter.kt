package app.velroria.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.velroria.Velroria.R
import app.velroria.Velroria.model.ChatReceiveModel
import databinding.FragmentSupportBinding
import com.bumptech.glide.Glide
import common.ServerOverride
import enums.MessageMode
import dao.LinearBinding
import utils.formatGregorianDate
import app.velroria.downloadmanager.DownloadListener

class ChatAdapter(
    val items : List<ChatReceiveModel?>,
    @JvmField val callBack: DownloadListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val loadingViewType = 1

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun getItemId(position: Int): Long {
        return items[position]?.hashCode()?.toLong() ?: 0L
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry stands for the loading row
        return if (items[position] == null) loadingViewType else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is LinearHolder -> {
            }

            is VoiceHolder -> {
                val binding = holder.binding
                val item = items[position]!!
                val messageMode = MessageMode.valueOf(item.mode)
                // a recycled row shows only this message's parts
                listOf(binding.adminMessage, binding.adminVoiceMessageLay, binding.adminTextMessageBody, binding.adminImageMessageImg,
                    binding.adminPdfMessageLay, binding.userMessage, binding.userVoiceMessageLay, binding.userTextMessageBody,
                    binding.userImageMessageImg, binding.userPdfMessageLay).forEach { it.visibility = View.GONE }
                when(messageMode){
                    MessageMode.voice -> {
                        if (item.isAdmin){
                            binding.adminVoiceMessageLay.visibility = View.VISIBLE
                            binding.adminVoiceMessageBtn.setOnClickListener(VoiceMessageClickListener(this, item, position, holder, 0))
                        }else{
                            binding.userVoiceMessageLay.visibility = View.VISIBLE
                            binding.userVoiceMessageBtn.setOnClickListener(VoiceMessageClickListener(this, item, position, holder, 1))
                        }
                    }

                    MessageMode.text -> {
                        if (item.isAdmin){
                            binding.adminTextMessageBody.visibility = View.VISIBLE
                            binding.adminTextMessageBody.text = item.message!!
                        }else{
                            binding.userTextMessageBody.visibility = View.VISIBLE
                            binding.userTextMessageBody.text = item.message!!
                        }
                    }

                    MessageMode.image -> {
                        var target = if (item.isAdmin){
                            if (!item.message.isNullOrEmpty()){
                                binding.adminTextMessageBody.visibility = View.VISIBLE
                                binding.adminTextMessageBody.text = item.message
                            }
                            binding.adminImageMessageImg
                        }else{
                            if (!item.message.isNullOrEmpty()){
                                binding.userTextMessageBody.visibility = View.VISIBLE
                                binding.userTextMessageBody.text = item.message
                            }
                            binding.userImageMessageImg
                        }

                        if (!item.imagePath.isNullOrEmpty() && target != null){
                            target.visibility = View.VISIBLE
                            Glide.with(target.context).load(ServerOverride.rewrite("https://media.example${item.imagePath}")).into(target)
                            target.setOnClickListener(ClickListenerSwitch(target, 1, item))
                        }
                    }

                    MessageMode.pdf -> {
                        if (item.pdfPath != null){
                            val target = if (item.isAdmin) binding.adminPdfMessageLay else binding.userPdfMessageLay
                            target?.apply {
                                visibility = View.VISIBLE
                                setOnClickListener(ClickListenerSwitch(this@ChatAdapter, 2, item.pdfPath!!))
                            }
                        }
                    }
                }

                if (item.isAdmin){
                    binding.adminTextMessageTime.text = formatGregorianDate(4, item.createdAt)
                    binding.adminMessage.visibility = View.VISIBLE
                    if (messageMode == MessageMode.pdf){
                        val params: ConstraintLayout.LayoutParams = binding.adminMessage.layoutParams as ConstraintLayout.LayoutParams
                        params.width =  ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }else{
                    binding.userTextMessageTime.text = formatGregorianDate(4, item.createdAt)
                    binding.userMessage.visibility = View.VISIBLE
                    if (messageMode == MessageMode.pdf){
                        val params: ConstraintLayout.LayoutParams = binding.userMessage.layoutParams as ConstraintLayout.LayoutParams
                        params.width =  ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    binding.userMessageTick.setImageResource(if (item.adminSeenStatus) R.drawable.ic_tick2 else R.drawable.ic_tick)
                }

                if (position == items.size - 1){
                    val params: RecyclerView.LayoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                    params.setMargins(params.marginStart, 0, params.marginEnd, 250)
                } else (binding.root.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
        return when {
            viewType != 0 -> {
                val binding = LinearBinding.inflate(inflatedView, parent, false)
                LinearHolder(binding)
            }

            else -> {
                val binding = FragmentSupportBinding.inflate(inflatedView, parent, false)
                VoiceHolder(binding)
            }
        }
    }

}
