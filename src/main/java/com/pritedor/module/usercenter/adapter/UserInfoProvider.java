package com.pritedor.module.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.log.LogUtil;

import com.pritedor.appbase.view.CircleImageView;
import com.pritedor.appbase.view.ItemViewHolder;
import com.pritedor.appbase.view.SingleLayoutAdapter;
import com.pritedor.data.bean.UserInfo;
import com.pritedor.module.usercenter.DrawableRes;
import com.pritedor.module.usercenter.LayoutRes;
import com.pritedor.module.usercenter.ViewIds;
import com.pritedor.module.usercenter.model.BackUpConfigWrapper;

/**
 * 用户信息
 */
public class UserInfoProvider extends SingleLayoutAdapter<BackUpConfigWrapper> {
    private UserInfo userInfo;
    private Context context;
    private TextView nickNameView;
    private TextView vipTipView;
    private CircleImageView avatarView;

    public UserInfoProvider(UserInfo userInfo) {
        super(LayoutRes.usercenter_item_userinfo);
        this.userInfo = userInfo;
    }

    private void bindUserInfo(UserInfo userInfo) {
        if (!TextUtils.isEmpty(userInfo.getNickName())) {
            nickNameView.setText(userInfo.getNickName());
        } else {
            nickNameView.setText(userInfo.getAccount());
        }
        LogUtil.log("");
        vipTipView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            Glide.with(this.context)
                    .load(userInfo.getAvatar())
                    .placeholder(DrawableRes.usercenter_ic_head)
                    .error(DrawableRes.usercenter_ic_head)
                    .dontAnimate()
                    .into(avatarView);
        } else {
            avatarView.setImageResource(DrawableRes.usercenter_ic_head);
        }
    }

    @Override
    public void convert(final ItemViewHolder holder, final BackUpConfigWrapper item) {
        this.context = holder.getRootView().getContext();
        nickNameView = (TextView) holder.findView(ViewIds.tv_name);
        vipTipView = (TextView) holder.findView(ViewIds.tv_vip_tip);
        avatarView = (CircleImageView) holder.findView(ViewIds.iv_head);
        ImageView vipView = (ImageView) holder.findView(ViewIds.iv_head_vip);
        holder.findView(ViewIds.layout_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getConfig() != null) {
                    item.getConfig().perform(holder.itemView.getContext(), holder.findView(ViewIds.layout_item), holder.getAdapterPosition());
                }
            }
        });


        if (this.userInfo != null && this.userInfo.isUserLogin()) {
            bindUserInfo(userInfo);
        }


    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (this.nickNameView != null) {
            if (userInfo.isUserLogin()) {
                bindUserInfo(userInfo);
            } else {
                this.nickNameView.setText("");
                this.vipTipView.setVisibility(View.VISIBLE);
                this.avatarView.setImageResource(DrawableRes.usercenter_head_defalt);
            }
        }
    }
}
