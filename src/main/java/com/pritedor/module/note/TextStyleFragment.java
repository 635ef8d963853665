/*
 * Builds a text-formatting panel: a horizontal grid of color swatches and eleven icon buttons
 * whose taps become numeric action codes passed to an ActionCallback. Color picks send code 5 with
 * the chosen color string, and the icons send codes 0–4 and 6–11 through onClick. setStyle pushes
 * a NoteStyle in the other direction, showing its font size and tinting the bold, italic,
 * underline, strikethrough and alignment icons active or inactive. Views are created in
 * onCreateView, so setStyle must come after it.
 */
package com.pritedor.module.note;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritedor.appbase.ui.colorpicker.ColorAdapter;
import com.pritedor.data.bean.NoteStyle;
import com.pritedor.module.note.callback.ActionCallback;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.Arrays;

public class TextStyleFragment extends Fragment implements View.OnClickListener {
    private RecyclerView colorRecyclerView;

    private ImageView bigIcon,smallIcon,justifyRightIcon,justifyLeftIcon,
    justifyCenterIcon,boldIcon,italicIcon,underlineIcon,strikeThroughIcon,indentIcon,outdentIcon;
    private TextView fontSizeText;
    private View rootView;
    /**
     * Last style given to setStyle; while null, refreshStyleState returns without touching any
     * view.
     */
    private NoteStyle noteStyle;
    /**
     * Receives every action code; while null, both icon taps and color picks are dropped.
     */
    private ActionCallback styleListener;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView  = inflater.inflate(LayoutIds.note_fragment_text_style, null);
        initViews();
        return rootView;
    }
    private void initViews(){
        colorRecyclerView = rootView.findViewById(ViewIds.rv_colors);
        // Each string in the resource array becomes one list item, rendered by the ColorAdapter
        // registered for String.
        Items items = new Items(Arrays.asList(getResources().getStringArray(ArrayResIds.array_text_color)));


        // With HORIZONTAL orientation the span count of 2 means two rows that scroll sideways, so
        // ten colors fill five columns.
        colorRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2,LinearLayoutManager.HORIZONTAL,false));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(String.class, new ColorAdapter(getActivity(), new ColorAdapter.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int position, String color) {
                // The selected color string is forwarded unchanged as the payload of action 5.
                if(styleListener!=null){
                    // text color action
                    styleListener.onAction(5,color);
                }
            }
        }));

        colorRecyclerView.setAdapter(adapter);

        fontSizeText = rootView.findViewById(ViewIds.tv_font_size);
        bigIcon =(ImageView) rootView.findViewById(ViewIds.iv_action_big);
        smallIcon = rootView.findViewById(ViewIds.iv_action_small);
        boldIcon = rootView.findViewById(ViewIds.iv_action_bold);
        italicIcon = rootView.findViewById(ViewIds.iv_action_italic);
        underlineIcon = rootView.findViewById(ViewIds.iv_action_underline);
        strikeThroughIcon = rootView.findViewById(ViewIds.iv_action_strikethrough);
        justifyLeftIcon = rootView.findViewById(ViewIds.iv_action_justify_left);
        justifyRightIcon = rootView.findViewById(ViewIds.iv_action_justify_right);
        justifyCenterIcon = rootView.findViewById(ViewIds.iv_action_justify_center);
        indentIcon = rootView.findViewById(ViewIds.iv_action_indent);
        outdentIcon = rootView.findViewById(ViewIds.iv_action_outdent);

        // All eleven icons share this fragment's onClick, which tells them apart by view id.
        bigIcon.setOnClickListener(this);
        smallIcon.setOnClickListener(this);
        boldIcon.setOnClickListener(this);
        italicIcon.setOnClickListener(this);
        underlineIcon.setOnClickListener(this);
        strikeThroughIcon.setOnClickListener(this);
        justifyLeftIcon.setOnClickListener(this);
        justifyRightIcon.setOnClickListener(this);
        justifyCenterIcon.setOnClickListener(this);
        indentIcon.setOnClickListener(this);
        outdentIcon.setOnClickListener(this);
    }


    /**
     * Touches fontSizeText and the icons, so it must be called only after onCreateView has run.
     */
    public void setStyle(NoteStyle noteStyle){
        this.noteStyle = noteStyle;
        refreshStyleState();
    }
    private void refreshStyleState(){

        if(noteStyle == null) return;
        // Shows the raw textSize number with no unit added.
        fontSizeText.setText(String.valueOf(noteStyle.textSize));
        if(noteStyle.italic==1){
            applyActiveTint(italicIcon);
        }else{
            applyInactiveTint(italicIcon);
        }

        if(noteStyle.bold==1){
            applyActiveTint(boldIcon);
        }else{
            applyInactiveTint(boldIcon);
        }
        if(noteStyle.underline==1){
            applyActiveTint(underlineIcon);
        }else{
            applyInactiveTint(underlineIcon);
        }
        if(noteStyle.strikeThrough==1){
            applyActiveTint(strikeThroughIcon);
        }else{
            applyInactiveTint(strikeThroughIcon);
        }


        // All three alignment icons are reset first so only one is ever active; a textGravity
        // outside 0–2 leaves all three inactive.
        applyInactiveTint(justifyLeftIcon);
        applyInactiveTint(justifyCenterIcon);
        applyInactiveTint(justifyRightIcon);

        // 0 = left, 1 = center, 2 = right
        switch (noteStyle.textGravity){
            case 0:
                applyActiveTint(justifyLeftIcon);
                break;
            case 1:
                applyActiveTint(justifyCenterIcon);
                break;
            case 2:
                applyActiveTint(justifyRightIcon);
                break;
            default:
                break;
        }
    }
    /**
     * Active state uses the theme's primary color, looked up again on every call.
     */
    private void applyActiveTint(ImageView imageView){


        imageView.setColorFilter(getPrimaryColor());

    }
    private void applyInactiveTint(ImageView imageView){

        // Inactive state uses the fixed tint color resource rather than a theme attribute.
        imageView.setColorFilter(ContextCompat.getColor(getContext(), ColorIds.tintColor));
    }

    public void setStyleListener(ActionCallback styleListener) {
        this.styleListener = styleListener;
    }

    /**
     * Resolves the primary color attribute through the activity theme, following references, and
     * returns typedValue.data, which holds the color when the attribute resolves to a color value.
     */
    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        getActivity().getTheme().resolveAttribute(AttrIds.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Alignment codes differ from textGravity values: right sends 2, left 3 and center 4, whereas
     * textGravity uses 0, 1 and 2 for left, center and right. Codes 6–9 are the bold, italic,
     * underline and strikethrough toggles; 0 and 1 are size up and down; 10 and 11 are indent and
     * outdent.
     */
    @Override
    public void onClick(View v) {
        if(styleListener == null) return;
        if(v.getId() ==  ViewIds.iv_action_big){
            styleListener.onAction(0);
        }else if(v.getId() ==  ViewIds.iv_action_small){
            styleListener.onAction(1);
        }else if(v.getId() ==  ViewIds.iv_action_bold){
            styleListener.onAction(6);
        }else if(v.getId() ==  ViewIds.iv_action_italic){
            styleListener.onAction(7);
        }else if(v.getId() ==  ViewIds.iv_action_underline){
            styleListener.onAction(8);
        }else if(v.getId() ==  ViewIds.iv_action_strikethrough){
            styleListener.onAction(9);
        }else if(v.getId() ==  ViewIds.iv_action_justify_left){
            styleListener.onAction(3);
        }else if(v.getId() ==  ViewIds.iv_action_justify_right){
            styleListener.onAction(2);
        }else if(v.getId() ==  ViewIds.iv_action_justify_center){
            styleListener.onAction(4);
        }else if(v.getId() ==  ViewIds.iv_action_indent){
            styleListener.onAction(10);
        }else if(v.getId() ==  ViewIds.iv_action_outdent){
            styleListener.onAction(11);
        }
    }
}
