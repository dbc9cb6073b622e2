package com.calbeza.component.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.calbeza.component.EventBusWrapper;
import com.calbeza.component.R;
import com.calbeza.component.interfaces.EventConsumer;
import com.calbeza.component.interfaces.UIEvent;
import com.calbeza.component.uiEvents.UIEventMessageType;

import org.greenrobot.eventbus.Subscribe;

/**
 * A container whose background is a blurred copy of what lies behind it (the window's content
 * under its bounds), tinted with its filter colour; its children are drawn on top.
 *
 * The content behind is drawn into a bitmap downscaled by downscaleFactor, at most fps times a
 * second. Where the canvas is hardware accelerated (API 31+) the bitmap is blurred with a
 * RenderEffect of blurRadius; elsewhere the downscaled bitmap is drawn scaled up with filtering,
 * which softens it, under the filter colour. A BLUR_UPDATE event (the content behind has moved)
 * draws it again at once.
 */
public class BlurView extends FrameLayout implements EventConsumer {

    private static final float DEFAULT_BLUR_RADIUS = 16f;
    private static final float DEFAULT_DOWNSCALE_FACTOR = 8f;
    private static final int DEFAULT_FPS = 60;

    private final float blurRadius;
    private final float downscaleFactor;
    private final int fps;
    private final int overlayColor;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect destination = new Rect();
    private final int[] rootLocation = new int[2];
    private final int[] location = new int[2];

    private Bitmap behind;
    private Canvas behindCanvas;
    private RenderNode blurNode;
    private long lastCaptureTime;

    /**
     * True while some BlurView draws the content behind it; the BlurViews are left out of that.
     */
    private static boolean capturing;

    /**
     * Before the window draws, a blur older than one frame at fps is redrawn (the content behind
     * may have changed). The invalidation joins the traversal under way, so it starts no frames of
     * its own.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (isShown() && SystemClock.uptimeMillis() - lastCaptureTime >= frameInterval()) {
            invalidate();
        }
        return true;
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BlurView, defStyleAttr, 0);
        try {
            blurRadius = a.getFloat(R.styleable.BlurView_blurRadius, DEFAULT_BLUR_RADIUS);
            downscaleFactor = Math.max(1f, a.getFloat(R.styleable.BlurView_downscaleFactor, DEFAULT_DOWNSCALE_FACTOR));
            fps = a.getInt(R.styleable.BlurView_fps, DEFAULT_FPS);
            overlayColor = a.getColor(R.styleable.BlurView_filter, Color.TRANSPARENT);
        } finally {
            a.recycle();
        }
        setWillNotDraw(false);
    }

    private long frameInterval() {
        return fps <= 0 ? 0 : 1000L / fps;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        EventBusWrapper.getEventBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusWrapper.getEventBus().unregister(this);
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        releaseBitmap();
        super.onDetachedFromWindow();
    }

    /**
     * BLUR_UPDATE comes as a UIEventNotifier; any UIEvent of that type is taken.
     */
    @Subscribe
    public void onEventMessage(UIEvent event) {
        if (event.getUIEventType() == UIEventMessageType.BLUR_UPDATE) {
            lastCaptureTime = 0;
            postInvalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // While the content behind is being drawn for a blur, the BlurViews are left out of it.
        if (capturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() > 0 && getHeight() > 0 && captureBehind()) {
            drawBlurred(canvas);
        }
        if (Color.alpha(overlayColor) != 0) {
            canvas.drawColor(overlayColor);
        }
    }

    /**
     * Draws the window's content under this view into the downscaled bitmap (again only when the
     * last one is older than a frame at fps). False when there is nothing to draw from.
     */
    private boolean captureBehind() {
        View root = getRootView();
        if (root == null || root == this) {
            return false;
        }
        int width = Math.max(1, (int) Math.ceil(getWidth() / downscaleFactor));
        int height = Math.max(1, (int) Math.ceil(getHeight() / downscaleFactor));
        if (behind == null || behind.getWidth() != width || behind.getHeight() != height) {
            releaseBitmap();
            behind = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            behindCanvas = new Canvas(behind);
        } else if (SystemClock.uptimeMillis() - lastCaptureTime < frameInterval()) {
            return true;
        }
        root.getLocationInWindow(rootLocation);
        getLocationInWindow(location);
        behind.eraseColor(Color.TRANSPARENT);
        int save = behindCanvas.save();
        behindCanvas.scale(1f / downscaleFactor, 1f / downscaleFactor);
        behindCanvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        capturing = true;
        try {
            root.draw(behindCanvas);
        } finally {
            capturing = false;
            behindCanvas.restoreToCount(save);
        }
        lastCaptureTime = SystemClock.uptimeMillis();
        return true;
    }

    private void drawBlurred(Canvas canvas) {
        destination.set(0, 0, getWidth(), getHeight());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && canvas.isHardwareAccelerated() && blurRadius > 0) {
            if (blurNode == null) {
                blurNode = new RenderNode("BlurView");
            }
            blurNode.setPosition(0, 0, getWidth(), getHeight());
            blurNode.setRenderEffect(RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.CLAMP));
            RecordingCanvas recordingCanvas = blurNode.beginRecording();
            recordingCanvas.drawBitmap(behind, null, destination, bitmapPaint);
            blurNode.endRecording();
            canvas.drawRenderNode(blurNode);
        } else {
            canvas.drawBitmap(behind, null, destination, bitmapPaint);
        }
    }

    private void releaseBitmap() {
        if (behind != null) {
            behind.recycle();
            behind = null;
            behindCanvas = null;
        }
        if (blurNode != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurNode.discardDisplayList();
        }
    }
}
