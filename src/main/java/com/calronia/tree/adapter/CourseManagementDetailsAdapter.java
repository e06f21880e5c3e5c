/*
 * Binds the same ability rows as the management list, but picks the counter form and the record
 * view's visibility from each ability's note status and editable flag. The ability name is passed
 * through ToDBC first, so full-width letters, digits and spaces show as their half-width forms.
 * ToDBC is a public static helper, so other code can use it without an adapter.
 */
package com.calronia.tree.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calronia.tree.R;
import com.calronia.tree.model.note.CourseManagement;
import com.calronia.ui.recyclerView.adapter.ListBaseAdapter;
import com.calronia.ui.recyclerView.adapter.SuperViewHolder;
import com.calronia.ui.utils.MyTextView;

/**
 * 课程管理详情适配器
 *
 */
public class CourseManagementDetailsAdapter extends ListBaseAdapter<CourseManagement.DataBean.AbilityListBean> {
    private Context mContext;

    public CourseManagementDetailsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_management_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CourseManagement.DataBean.AbilityListBean ability = mDataList.get(position);
        TextView type = holder.getView(R.id.type);
        MyTextView content = holder.getView(R.id.content);

        TextView record = holder.getView(R.id.record);
        TextView number = holder.getView(R.id.number);
        type.setText(ability.getOne_level_categories());
        content.setText(ToDBC(ability.getAbility_name()));
        // Status "1" shows passed/not-passed with no record view. A null status throws
        // NullPointerException here, because equals is called on it.
        if (ability.getNote_status().equals("1")) {
            number.setText(ability.getStu_pass_number() + "/" + ability.getNot_pass_number());
            record.setVisibility(View.GONE);
        } else if (ability.getNote_status().equals("0")) {
            // For status "0", editable 1 shows adopted-pass/total with the record view. Any other
            // editable value falls back to the passed/not-passed form used for status "1".
            if (ability.getEditable() == 1) {
                number.setText(ability.getAdopt_pass_number() + "/" + ability.getStu_total_number());
                record.setVisibility(View.VISIBLE);
            } else {
                number.setText(ability.getStu_pass_number() + "/" + ability.getNot_pass_number());
                record.setVisibility(View.GONE);
            }
        } else {
            // Any other status shows adopted-pass/total with the record view visible, so 8 adopted
            // of 25 shows "8/25".
            number.setText(ability.getAdopt_pass_number() + "/" + ability.getStu_total_number());
            record.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a new string with full-width characters mapped to half-width. A null input throws
     * NullPointerException from toCharArray.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ordinary space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms U+FF01 to U+FF5E move down by 65248 onto ASCII 33 to 126, so '１'
            // (65297) becomes '1' (49). All other characters are left unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

}
