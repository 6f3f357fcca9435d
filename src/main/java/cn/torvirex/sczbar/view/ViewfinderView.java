/*
 * Draws a barcode-scanner viewfinder overlay: a dimmed mask around a centered frame rectangle,
 * corner brackets, a scan-line bitmap that moves down the frame, and a tip text below it.
 * onMeasure places the frame from the view's measured size. On its first call, onDraw seeds the
 * scan-line position from that frame, then keeps the animation going by scheduling redraws of only
 * the frame area every 10 ms. When a result bitmap is present, onDraw paints it inside the frame
 * instead of the corners, line and text, and schedules no further redraw. getScaledFrame maps the
 * frame into preview coordinates.
 */
package cn.torvirex.sczbar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import cn.torvirex.sczbar.R;

/**
 * 自定义视图，通过onDraw方法描绘扫码区域以及扫描线
 */
public final class ViewfinderView extends View {
    /**
     * Static, so every instance shares the density read by the most recent init; it converts dp
     * lengths to pixels.
     */
    private static float density;

    private Paint textPaint;
    private Paint paint;
    private String tipText;
    private int viewWidth;
    private int viewHeight;
    private int maskColor;
    private int resultColor;
    /**
     * 护角边长
     */
    private int cornerLength;
    private int cornerColor;
    /**
     * 扫描线移动位置变量
     */
    private int scanY;
    /**
     * 扫描线最底端位置
     */
    private int scanBottom;

    /**
     * Set on the first onDraw so that scanY and scanBottom are seeded from frameRect only once,
     * after onMeasure has placed the frame.
     */
    boolean initialized = false;

    private Bitmap resultBitmap;
    /**
     * 取景框的矩形
     */
    private Rect frameRect = new Rect();

    public ViewfinderView(Context context) {
        super(context);
        cornerColor = Color.rgb(0, 221, 0);
        init(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerColor = Color.rgb(0, 221, 0);
        init(context);
    }

    private void init(Context c) {
        tipText = c.getResources().getString(R.string.scan_tip);
        density = c.getResources().getDisplayMetrics().density;
        maskColor = c.getResources().getColor(R.color.viewfinder_mask);
        resultColor = c.getResources().getColor(R.color.result_view);


        // Corner length is 20 dp; at density 3.0 this gives 60 px.
        float len = 20;
        int temp = (int) (len * density);
        cornerLength = temp;
        paint = new Paint();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        // 字体大小
        float textSize = c.getResources().getDimension(R.dimen.text_size_text);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.SANS_SERIF);
    }

    /**
     * The frame is the full width minus 30 dp (15 dp each side) and one third of the height,
     * centered. Example: a 1080x1920 view at density 3 gives width 990 and height 640, with left
     * 45 and top 640, so the frame is (45,640)-(1035,1280).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth=MeasureSpec.getSize(widthMeasureSpec);
        viewHeight=MeasureSpec.getSize(heightMeasureSpec);
        int expectWidth = (int) (viewWidth - 30 * density);
        int expectHeight = viewHeight/3;
        int left = (viewWidth - expectWidth) / 2;
        int top = (viewHeight - expectHeight) / 2;
        frameRect.set(left, top, left + expectWidth, top + expectHeight);
    }

    /**
     * 获取在预览图中的扫描界面
     * @param previewWidth 预览宽度
     * @param previewHeigth 预览高度
     */
    public Rect getScaledFrame(int previewWidth, int previewHeigth){
        // Keeps the frame's left and right as they are and scales only top and bottom by
        // previewHeight/viewHeight. With a 1280-high preview on the 1920-high view above, top 640
        // becomes 426 and bottom 1280 becomes 853. It must be called after measurement, because
        // viewHeight is 0 before that and the scale is not finite.
        Rect scaledFrame = new Rect();
        scaledFrame.left = frameRect.left;
        scaledFrame.right = frameRect.right;
        float heightScale = (float)previewHeigth / viewHeight;
        scaledFrame.top = (int)(frameRect.top * heightScale);
        scaledFrame.bottom = (int)(frameRect.bottom * heightScale);
        return scaledFrame;
    }


    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (frameRect == null) {
            return;
        }
        // Only on the first draw: start the line at the frame top and remember the bottom at which
        // it wraps.
        if (!initialized) {
            initialized = true;
            scanY = frameRect.top;
            scanBottom = frameRect.bottom;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The mask uses resultColor while a result bitmap is shown and maskColor otherwise.
        if (resultBitmap != null) {
            paint.setColor(resultColor);
        } else {
            paint.setColor(maskColor);
        }
		/* 取景框外的背景 */
        canvas.drawRect(0, 0, width, frameRect.top, paint);// 上
        // The side strips run down to bottom + 1, where the lower strip begins, so together with
        // the top strip they cover the area outside the frame.
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom + 1,
                paint);// 左
        canvas.drawRect(frameRect.right + 1, frameRect.top, width,
                frameRect.bottom + 1, paint);// 右
        canvas.drawRect(0, frameRect.bottom + 1, width, height, paint);// 下

        // Result branch: draws the bitmap at the frame's top-left at its own size, fully opaque,
        // and posts no further redraw, so the animation stops.
        if (resultBitmap != null) {
			/* 在取景框内绘制运行结果 */
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frameRect.left, frameRect.top, paint);
        } else {
			/*绘制取景框里的四角 */
            paint.setColor(cornerColor);// 设置画笔颜色
            // Each corner is drawn as two bars: one cornerLength long along the edge and one a
            // fixed 10 px thick. At density 3, the top-left horizontal bar spans left..left+60 by
            // top..top+10.
            canvas.drawRect(frameRect.left, frameRect.top,
                    frameRect.left + cornerLength, frameRect.top + 10, paint);// 上左横
            canvas.drawRect(frameRect.left, frameRect.top, frameRect.left + 10,
                    frameRect.top + cornerLength, paint);// 上左竖
            canvas.drawRect((frameRect.right - cornerLength), frameRect.top,
                    frameRect.right, frameRect.top + 10, paint);// 上右横
            canvas.drawRect((frameRect.right - 10), frameRect.top,
                    frameRect.right, frameRect.top + cornerLength, paint);// 上右竖
            canvas.drawRect(frameRect.left, (frameRect.bottom - 10),
                    frameRect.left + cornerLength, frameRect.bottom, paint);// 下左横
            canvas.drawRect(frameRect.left, (frameRect.bottom - cornerLength),
                    frameRect.left + 10, frameRect.bottom, paint);// 下左竖
            canvas.drawRect((frameRect.right - cornerLength),
                    (frameRect.bottom - 10), frameRect.right, frameRect.bottom,
                    paint);// 下右横
            canvas.drawRect((frameRect.right - 10),
                    (frameRect.bottom - cornerLength), frameRect.right,
                    frameRect.bottom, paint);// 下右竖

			/* 绘制动画 ：扫描线开始移动 */
            scanY += 5;
            // The line moves 5 px per frame and wraps to the frame top once it reaches scanBottom;
            // with the 640-high frame above, one sweep takes 128 frames.
            if (scanY >= scanBottom) {
                scanY = frameRect.top;
            }
            // The line bitmap is stretched into an 18 px tall strip across the full frame width,
            // starting at scanY, so near the bottom it reaches below the frame edge.
            Rect scanRect = new Rect();
            scanRect.left = frameRect.left;
            scanRect.right = frameRect.right;
            scanRect.top = scanY;
            scanRect.bottom = scanY + 18;
            canvas.drawBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.scan_line)).getBitmap(), null, scanRect,paint);

			/* 文字提示 */
            Rect bounds = new Rect();
            // Centers the tip on the frame horizontally and puts its baseline 80 px below the
            // frame bottom. With frame 45..1035 and a text width of 400, x = (1080 - 400) / 2 =
            // 340.
            textPaint.getTextBounds(tipText, 0, tipText.length(), bounds);
            int x = (frameRect.left + frameRect.right - bounds.width()) / 2;
            canvas.drawText(tipText, x, frameRect.bottom + 80, textPaint);

            // Request another update at the animation interval, but only
            // repaint the scan frame,
            // not the entire viewfinder mask.
            postInvalidateDelayed(10, frameRect.left, frameRect.top, frameRect.right,frameRect.bottom);// 只刷新扫描框的内容
        }
    }

    /**
     * Clears the field before recycling the bitmap, so the redraw requested by invalidate takes
     * the animated branch. That branch is what schedules later frames, so the loop starts again.
     */
    public void clearResultBitmap(){
        Bitmap oldBitmap = resultBitmap;
        resultBitmap = null;
        if(oldBitmap!=null)
            oldBitmap.recycle();
        invalidate();
    }

    /**
     * Takes effect on the next draw, since nothing here invalidates the view. onDraw measures
     * tipText.length(), so the text must not be null.
     */
    public void setTipText(String text) {
        tipText = text;
    }
}
