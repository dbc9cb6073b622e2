/*
 * Carries one of fifteen actions, selected by type, and applies it to the target when run. The
 * longest, type 3, loads emoji metadata from a fetched font: it checks under the loader's lock
 * that a callback is set, then fetches the font, builds a typeface, maps the font file and parses
 * the metadata into a MetadataRepo. It reports success or any failure to the callback under the
 * same lock, then cleans up. Other types refresh a menu, collapse an expanded toolbar item, update
 * player progress, start an animator, write an app profile, or hand the target to static helpers.
 * Any type outside 0 to 13 updates categories from a list.
 */
package androidx.activity;

import android.content.Context;
import android.graphics.Typeface;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.ui.PlayerControlView;
import androidx.profileinstaller.ProfileInstaller;

import app.concurrent.DirectExecutor;
import app.fontprovider.FontResult;
import app.graphics.FontFileMapper;
import app.graphics.TypefaceFactory;
import app.listeners.PlaybackControlsLayout;
import app.scheduling.PostedTask;
import app.tracing.Tracing;

import com.appsflyer.AFLogger;
import com.appsflyer.internal.AFb1vSDK;
import com.appsflyer.internal.AFd1fSDK;
import com.appsflyer.internal.AFd1nSDK;
import com.calbeza.component.components.categories.CategoriesPanel;
import com.calbeza.component.components.gameinfo.GameInfoPanel;
import com.calbeza.orchestrator.auth.AuthSession;
import com.calbeza.orchestrator.providers.CategoriesProvider;

import java.nio.MappedByteBuffer;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TaskRunnable implements Runnable {

    // Selects which action run() performs on the target.
    public final int type;

    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MenuItemImpl menuItem;
        switch (this.type) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                FullyDrawnReporter.runPosted((FullyDrawnReporter) this.target);
                return;
            case 2:
                // An expanded item is collapsed only when the toolbar has a presenter that
                // currently holds one; otherwise nothing happens.
                Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) this.target).mExpandedMenuPresenter;
                if (presenter == null) {
                    menuItem = null;
                } else {
                    menuItem = presenter.mCurrentExpandedItem;
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            case 3:
                FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader = (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.target;
                // If no callback is set, the font is never fetched; the lock guards only this
                // read.
                synchronized (loader.mLock) {
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    FontResult font = loader.retrieveFontInfo();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.mLock) {
                        }
                    }
                    // Any non-zero result code throws a RuntimeException, which the outer catch
                    // reports through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        int version = Tracing.version;
                        // Each trace section that begins is ended on both the normal path and the
                        // exception path. The inner section ends before the outer one, so the
                        // sections stay balanced.
                        Tracing.Sections.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.mFontProviderHelper;
                        Context context = loader.mContext;
                        helper.getClass();
                        // The typeface is built from this single font result with style 0.
                        Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, new FontResult[]{font}, 0);
                        MappedByteBuffer buffer = FontFileMapper.map(loader.mContext, font.uri);
                        // A null mapped buffer or a null typeface is a failure and ends in
                        // onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Tracing.Sections.begin("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                        } catch (Throwable th) {
                            int innerVersion = Tracing.version;
                            Tracing.Sections.end();
                            throw th;
                        }
                        Tracing.Sections.end();
                    } catch (Throwable th) {
                        int outerVersion = Tracing.version;
                        Tracing.Sections.end();
                        throw th;
                    }
                    Tracing.Sections.end();
                    // The callback is read again under the lock, so if it was cleared during
                    // loading, the repo is dropped without notifying anyone.
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback callback = loader.mCallback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp runs on both paths. An exception thrown by onLoaded is caught below,
                    // reported through onFailed, and followed by cleanUp there.
                    loader.cleanUp();
                } catch (Throwable th2) {
                    synchronized (loader.mLock) {
                        EmojiCompat.MetadataRepoLoaderCallback failureCallback = loader.mCallback;
                        if (failureCallback != null) {
                            failureCallback.onFailed(th2);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 4:
                PlayerControlView controlView = (PlayerControlView) this.target;
                float[] speeds = PlayerControlView.PLAYBACK_SPEEDS;
                controlView.updateProgress();
                return;
            case 5:
                ((PlaybackControlsLayout) this.target).pendingAnimator.start();
                return;
            case 6:
                // Writes the profile for the given context, passing a new DirectExecutor and
                // ProfileInstaller.EMPTY_DIAGNOSTICS.
                ProfileInstaller.writeProfile((Context) this.target, new DirectExecutor(), ProfileInstaller.EMPTY_DIAGNOSTICS, false);
                return;
            case 7:
                AFLogger.b((Function1) this.target);
                return;
            case 8:
                AFb1vSDK.e((AFd1nSDK) this.target);
                return;
            case 9:
                AFd1fSDK.a((AFd1fSDK) this.target);
                return;
            case 10:
                CategoriesPanel.runPosted((CategoriesPanel) this.target);
                return;
            case 11:
                GameInfoPanel.runPosted((GameInfoPanel) this.target);
                return;
            case 12:
                PostedTask.runPosted((PostedTask) this.target);
                return;
            case 13:
                AuthSession.Callback.runPosted((AuthSession.Callback) this.target);
                return;
            default:
                // Any type above 13, or a negative type, treats the target as a List of categories
                // data.
                CategoriesProvider.updateCategoriesData((List) this.target);
                return;
        }
    }
}
