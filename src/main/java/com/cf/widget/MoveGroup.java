/*
 * A LinearLayout the user can drag around the screen. onInterceptTouchEvent lets small touches
 * reach the children and takes over once the finger moves 5 px or more on either axis.
 * onTouchEvent then shifts the view by the finger's change since the last event and clamps it to
 * the screen size read at construction. It applies the result as top and left margins.
 */
package com.cf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MoveGroup extends LinearLayout {

    int lastY;
    int top;
    int left;
    int screenHeight;
    int screenWidth;
    int lastX;
    int startX;

    /**
     * The screen size is read once, so any later change in display size does not update the drag
     * bounds.
     */
    private void init(){

        DisplayMetrics dm=getResources().getDisplayMetrics();
        screenWidth=dm.widthPixels;
        screenHeight=dm.heightPixels;
    }
    public MoveGroup(Context context) {
        super(context);
        init();
    }
    public MoveGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public MoveGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }





    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action =ev.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // Recording the down position here gives onTouchEvent a starting point after it
                // takes over in the middle of a gesture.
                lastX=(int)ev.getRawX();
                lastY=(int)ev.getRawY();
                startX=lastX;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx=(int)ev.getRawX()-lastX;
                int dy=(int)ev.getRawY()-lastY;
                // 移动超过 5px 时拦截，交给自己处理拖动
                if(Math.abs(dx)<5&&Math.abs(dy)<5){
                    return false;
                }else {
                    return true;
                }

        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action =event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                lastX=(int)event.getRawX();
                lastY=(int)event.getRawY();
                startX=lastX;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx=(int)event.getRawX()-lastX;
                int dy=(int)event.getRawY()-lastY;
                // Offsets are measured from the previous event, because lastX and lastY are reset
                // after each move below.
                left=getLeft()+dx;
                int right=getRight()+dx;
                top=getTop()+dy;
                int bottom=getBottom()+dy;
                // Clamping keeps the measured width. With a 1080 px screen and a 200 px wide view,
                // a left of -30 becomes 0..200, and a right of 1100 becomes 880..1080.
                if(left<0){
                    left=0;
                    right=left+getMeasuredWidth();
                }
                if(right>screenWidth){
                    right=screenWidth;
                    left=right-getMeasuredWidth();
                }
                if(top<0){
                    top=0;
                    bottom=top+getMeasuredHeight();
                }
                if (bottom>screenHeight){
                    bottom=screenHeight;
                    top=bottom-getMeasuredHeight();
                }
                // The parent must supply margin layout params, because the new position is stored
                // as leftMargin and topMargin.
                MarginLayoutParams params=(MarginLayoutParams)getLayoutParams();
                params.topMargin=top;
                params.leftMargin=left;
                Log.v("kk","movegroup_"+getLeft()+"_"+getTop());
                setLayoutParams(params);

                lastX=(int)event.getRawX();
                lastY=(int)event.getRawY();
                break;

        }
        // Consumes every event so that the rest of the gesture keeps arriving here.
        return true;
    }

}
