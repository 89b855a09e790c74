/*
 * Each instance acts as one of many unrelated helpers, chosen by the constructor that built it and
 * recorded in kind. The three untyped slots primary, secondary and tertiary hold that helper's
 * state, and each method casts them back to the types its own constructor or setter stored. Some
 * examples: a RecyclerView child view with hidden positions (kind 2), a styled-attribute reader
 * (kind 17), an audio-player channel handler (kind 21), a timed-cue index (kind 24), AES key
 * builders, SQLite cursor helpers and reflective method calls. A method used on an instance of
 * another kind throws ClassCastException or misreads the slots. Only toString and the int
 * constructor branch on kind.
 */
package app.codec;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbcy;
import com.google.android.gms.internal.ads.zzbcz;
import com.google.android.gms.internal.ads.zzhew;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzad;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParserException;

import appcore.AppRegistry;
import assertions.Assert;
import async.AsyncQueue;
import async.RowConsumer;
import async.RowMapper;
import async.TimerKind;
import attrs.AttrBundle;
import attrs.OptionKeys;
import audio.AudioPlayer;
import auth.AuthProvider;
import authresult.TokenResult;
import bridge.FontCallback;
import bridge.ResultReply;
import bridge.ViewHost;
import bytes.ByteArray;
import bytes.SecretBytes;
import channel.Call;
import channel.CallHandler;
import channel.Messenger;
import channel.Reply;
import cmac.CmacKey;
import cmac.CmacParameters;
import cmac.CmacVariant;
import collection.LruMap;
import compat.ContextHelper;
import coroutine.Resumable;
import credentials.TokenSource;
import cues.TimedCue;
import eax.EaxKey;
import eax.EaxParameters;
import eax.EaxVariant;
import emulator.EmulatorHost;
import engine.SwitchHandler;
import exec.TransportExecutor;
import flow.FlowSink;
import flow.FlowSource;
import flow.MappingSink;
import helpers.ObjectsUtils;
import holders.ValueHolder;
import intrinsics.SuspendMarker;
import kernel.FlowContext;
import keys.OptionKey;
import loader.LoaderState;
import mapping.MapperFunction;
import measure.Measurer;
import measures.Measurement;
import media.PlaybackRunnable;
import media.PlaybackSession;
import paths.PathUtils;
import post.DeliverRunnable;
import recycler.Bucket;
import recycler.IndexComparator;
import remote.RemoteConfig;
import res.FontFamilyEntry;
import res.FontFamilyParser;
import runnables.IndexedRunnable;
import settings.SettingsBuilder;
import slots.Slot;
import storage.StorageEndpoints;
import store.BindArgsCursorFactory;
import store.IndexBackfill;
import store.IndexedComparator;
import store.Startable;
import strings.DetailsBuilder;
import strutil.Strings;
import support.SupportUtils;
import tabs.TabIntent;
import tabs.TabIntentBuilder;
import tabs.TabSession;
import tasks.BooleanTask;
import text.CueItem;
import text.TimedCues;
import threads.CountingThreadFactory;
import transport.BytesReadTask;
import transport.DeframerListener;
import transport.FailureTask;
import transport.ListenerSource;
import transport.StreamProducer;
import typeface.TypefaceHelper;
import unit.VoidResult;
import util.ArraySearch;
import util.Checks;
import widgets.DimensionBehaviour;
import widgets.Widget;
import widgets.WidgetContainer;
import wire.TransportStream;

public final class TaggedHolder implements Startable, zzbcy, FlowSource, DeframerListener, Continuation, CallHandler, TimedCues {

    /**
     * Tag set once by every constructor; only toString and the int constructor read it, so other
     * methods rely on the caller using an instance built for them.
     */
    public final int kind;
    /**
     * Per-kind state whose types are fixed by the constructor that filled them; any slot a
     * constructor does not set starts as null.
     */
    public Object primary, secondary, tertiary;

    // Singleton.
    public static TaggedHolder defaultInstance;

    // Singleton.
    public static TaggedHolder sharedInstance;

    /**
     * Leaves all three slots null for the caller to fill, as createSharedInstance does with kind
     * 23.
     */
    public TaggedHolder(int kind, boolean usecached) {
        this.kind = kind;
    }

    /**
     * Stores the slots as given; methods such as buildAesEaxKey, findMethod and openCursor read
     * primary, secondary and tertiary with no kind check, so the caller must pass them in the
     * order those methods expect.
     */
    public TaggedHolder(Object p, Object s, Object t, int kind) {
        this.kind = kind;
        primary = p;
        secondary = s;
        tertiary = t;
    }

    /**
     * obtainStyled uses this with kind 17, a Context in primary and a TypedArray in secondary.
     */
    public TaggedHolder(int kind, Object p, Object s) {
        this.kind = kind;
        primary = p;
        secondary = s;
    }

    /**
     * Kind 20 state for then(): the email in primary, optional settings in secondary and the user,
     * whose app name selects the FirebaseAuth instance, in tertiary.
     */
    public TaggedHolder(FirebaseUser user, String email, ActionCodeSettings settings) {
        kind = 20;
        primary = email;
        secondary = settings;
        tertiary = user;
    }

    /**
     * Kind 1 gets a concurrent queue and kind 19 two empty lists. Every other kind, including the
     * 0 used by getDefaultInstance, builds a telemetry pipeline. Primary becomes a ValueHolder
     * whose Slot holds a PipelineRunner, tertiary a core worker, and secondary a data worker that
     * delegates to that core worker.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                primary = new ConcurrentLinkedQueue<>();
                return;
            case 19:
                primary = Collections.emptyList();
                secondary = Collections.emptyList();
                return;
            default: {
                ValueHolder holder = new ValueHolder(27, false);
                Slot slot = new Slot(25);
                BaseConfig baseConfig = new BaseConfig(null);
                baseConfig.owner = null;
                baseConfig.listener = null;
                baseConfig.enabled = true;
                baseConfig.worker = new TaskWorker();
                StageConfig stageConfig = new StageConfig(baseConfig);
                stageConfig.includedFields = new EnumMap<>(FieldKey.class);
                stageConfig.excludedFields = new EnumMap<>(FieldKey.class);
                FieldKey[] defaultFields = StageConfig.DEFAULT_FIELDS;
                // Copies the first 18 entries of DEFAULT_FIELDS as keys with null values; the
                // array needs at least 18 entries or this throws ArrayIndexOutOfBoundsException.
                for (int i = 0; i < 18; i++) {
                    FieldKey key = defaultFields[i];
                    stageConfig.includedFields.put(key, null);
                }
                // Only the first extra field goes into the excluded map.
                FieldKey extraKey = StageConfig.EXTRA_FIELDS[0];
                stageConfig.excludedFields.put(extraKey, null);
                StageConfig finalStage = new StageConfig(stageConfig);
                PipelineConfig pipeline = new PipelineConfig(finalStage);
                ConfigRef configRef = new ConfigRef(pipeline, 25);
                ArrayList processors = pipeline.processors = new ArrayList<>();
                FieldCollector collector = new FieldCollector();
                collector.active = false;
                collector.currentSession = null;
                collector.lastEvent = null;
                collector.startTime = Long.MIN_VALUE;
                collector.pauseTime = Long.MIN_VALUE;
                collector.flushTime = Long.MIN_VALUE;
                collector.state = 1;
                collector.mode = 1;
                collector.config = configRef;
                if (collector.fields == null) {
                    collector.fields = new HashMap<>();
                }
                // The collector starts with exactly these six keys, each mapped to null.
                collector.fields.clear();
                collector.fields.put(FieldKey.SESSION_INFO, null);
                collector.fields.put(FieldKey.APP_STATE, null);
                collector.fields.put(FieldKey.APP_INFO, null);
                collector.fields.put(FieldKey.REPORTED_ID, null);
                collector.fields.put(FieldKey.DEVICE_PROPERTIES, null);
                collector.fields.put(FieldKey.SESSION_ID, null);
                collector.running = new AtomicBoolean(false);
                processors.add(collector);
                // dispatch follows this chain back: ValueHolder.value, then Slot.content, then the
                // PipelineRunner.
                slot.content = new PipelineRunner(pipeline);
                holder.value = slot;
                primary = holder;
                TaskWorker coreWorker = new TaskWorker(WorkerName.of(WorkerKind.CORE), false);
                // The core worker's queue starts with capacity 4 and is ordered by
                // IndexComparator(8).
                coreWorker.queue = new PriorityQueue<>(4, new IndexComparator(8));
                coreWorker.delegate = new DefaultSink();
                tertiary = coreWorker;
                TaskWorker dataWorker = new TaskWorker(WorkerName.of(WorkerKind.DATA_PROCESSOR), false);
                // The data worker forwards to the core worker through its delegate, so secondary
                // feeds tertiary.
                dataWorker.delegate = coreWorker;
                secondary = dataWorker;
                return;
            }
        }
    }

    /**
     * Kind 21: tertiary maps player id to AudioPlayer for onMethodCall and releaseAllPlayers, and
     * each new player gets the context and messenger.
     */
    public TaggedHolder(Messenger messenger, Context context) {
        kind = 21;
        tertiary = new HashMap<>();
        primary = context;
        secondary = messenger;
    }

    public TaggedHolder(Uri storageUri, EmulatorHost emulator) {
        kind = 13;
        tertiary = storageUri;
        Uri baseUri;
        if (emulator == null) {
            baseUri = StorageEndpoints.defaultBaseUri;
        } else {
            baseUri = Uri.parse("http://" + (String) emulator.host + ":" + emulator.port + "/v0");
        }
        primary = baseUri;
        String authority = storageUri.getAuthority();
        // The authority is appended through appendEncodedPath, so it is added as-is and not
        // escaped.
        Uri.Builder builder = baseUri.buildUpon().appendPath("b").appendEncodedPath(authority);
        String path = PathUtils.normalizeSlashes(storageUri.getPath());
        // An empty path or a bare "/" stops at the bucket URI. Otherwise the path goes through
        // appendPath as one segment, so its inner slashes are escaped: images/a.png becomes
        // images%2Fa.png.
        secondary = (path.length() > 0 && !"/".equals(path) ? builder.appendPath("o").appendPath(path) : builder).build();
    }

    /**
     * Kind 24: keeps an unmodifiable copy of the cues, so later changes to the caller's list do
     * not reach getCues. Every element must be a TimedCue.
     */
    public TaggedHolder(ArrayList list) {
        kind = 24;
        primary = Collections.unmodifiableList(new ArrayList<>(list));
        // Start and end time of every cue, stored pairwise
        long[] ranges = new long[list.size() * 2];
        secondary = ranges;
        for (int i = 0; i < list.size(); i++) {
            TimedCue timedCue = (TimedCue) list.get(i);
            ranges[i * 2] = timedCue.startTimeUs;
            ranges[i * 2 + 1] = timedCue.endTimeUs;
        }
        // Every start and end time in one sorted array; getTimestampCount, findIndexForTime and getTimestamp
        // index into this copy. For cues [0,5) and [2,3), ranges is {0,5,2,3} and this is
        // {0,2,3,5}, so getTimestampCount is 4.
        long[] sorted = Arrays.copyOf(ranges, ranges.length);
        tertiary = sorted;
        // Sorting in place after the assignment still sorts the stored array, because tertiary and
        // sorted are the same array.
        Arrays.sort(sorted);
    }

    /**
     * Kind 15: the executor and listener go in secondary and primary, and tertiary is the deque
     * that readStreams fills.
     */
    public TaggedHolder(TransportExecutor executor, ListenerSource listener) {
        kind = 15;
        tertiary = new ArrayDeque<>();
        secondary = executor;
        primary = listener;
    }

    /**
     * Kind 2: secondary's Bucket marks hidden raw positions and tertiary lists the hidden views;
     * getChildCount subtracts that list's size.
     */
    public TaggedHolder(ViewHost host) {
        kind = 2;
        primary = host;
        secondary = new Bucket();
        tertiary = new ArrayList<>();
    }

    /**
     * Kind 25: primary is reused by collectConstrainedWidgets, secondary is one Measurement reused
     * by each measureWidget call, and tertiary is the container that applyMeasuredSize lays out.
     */
    public TaggedHolder(WidgetContainer container) {
        kind = 25;
        primary = new ArrayList<>();
        secondary = new Measurement();
        tertiary = container;
    }

    /**
     * Kind 5: start later stores its scheduled task in primary, and stop cancels it.
     */
    public TaggedHolder(IndexBackfill backfill, AsyncQueue queue) {
        kind = 5;
        tertiary = backfill;
        secondary = queue;
    }

    /**
     * A null list becomes an empty list. A non-null list is wrapped in an unmodifiable view, not
     * copied, so later changes by the caller still show through.
     */
    public TaggedHolder(int unused, String name, ArrayList list, byte[] data) {
        kind = 10;
        primary = name;
        secondary = list == null ? Collections.emptyList() : Collections.unmodifiableList(list);
        tertiary = data;
    }

    /**
     * Kind 4 keeps the context, queue and details builder; the remaining arguments are not stored
     * in any slot.
     */
    public TaggedHolder(Context context, AsyncQueue queue, DetailsBuilder details, TokenSource tokenSource,
            AuthProvider authProvider, AuthProvider appCheckProvider, RemoteConfig remoteConfig) {
        kind = 4;
        primary = context;
        secondary = queue;
        tertiary = details;
    }

    /**
     * Kind 9 delayed task: cancelDelayed and clearScheduledFuture take the ScheduledFuture from
     * secondary and remove this holder from the queue's delayedTasks.
     */
    public TaggedHolder(AsyncQueue queue, Runnable task) {
        kind = 9;
        tertiary = queue;
        primary = task;
    }

    /**
     * Kind 14: each part is null-checked in order, so a missing part fails with its own message.
     * createCopy, findCustomOption and toString read these slots.
     */
    public TaggedHolder(List addresses, AttrBundle attrs, Object[][] customOptions) {
        kind = 14;
        SupportUtils.checkNotNull(addresses, "addresses are not set");
        primary = addresses;
        SupportUtils.checkNotNull(attrs, "attrs");
        secondary = attrs;
        SupportUtils.checkNotNull(customOptions, "customOptions");
        tertiary = customOptions;
    }

    /**
     * new Handler() binds to the current thread's Looper, so this constructor must run on a thread
     * that has one. PlaybackRunnable receives this holder.
     */
    public TaggedHolder(PlaybackSession session) {
        kind = 3;
        tertiary = session;
        primary = new Handler();
        secondary = new PlaybackRunnable(this);
    }

    /**
     * The returned holder owns the TypedArray; the caller must call recycleArray once it has
     * finished reading.
     */
    public static TaggedHolder obtainStyled(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new TaggedHolder(17, context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public void recycleArray() {
        ((TypedArray) secondary).recycle();
    }

    /**
     * Counts visible children: for example, 10 attached children with 2 hidden gives 8.
     */
    public int getChildCount() {
        return getUnfilteredChildCount() - ((ArrayList) tertiary).size();
    }

    /**
     * Maps an index among visible children to a raw child index. With position 1 hidden and
     * childIndex 2: offset 2 has 1 hidden before it, so delta is 2-(2-1)=1 and offset becomes 3.
     * At offset 3, delta is 2-(3-1)=0, position 3 is not hidden, and 3 is returned. A negative
     * index, or one past the visible children, returns -1.
     */
    public int findChildPosition(int childIndex) {
        if (childIndex < 0) {
            return -1;
        }
        int childCount = ((RecyclerView) ((ViewHost) primary).view).getChildCount();
        int offset = childIndex;
        // Skip forward until the number of visible children before the offset matches, then past hidden ones
        while (offset < childCount) {
            Bucket bucket = (Bucket) secondary;
            int delta = childIndex - (offset - bucket.countOnesBefore(offset));
            if (delta == 0) {
                // A zero delta can still land on a hidden position, so hidden positions are
                // skipped before returning.
                while (bucket.get(offset)) {
                    offset++;
                }
                return offset;
            }
            offset += delta;
        }
        return -1;
    }

    public int getUnfilteredChildCount() {
        return ((RecyclerView) ((ViewHost) primary).view).getChildCount();
    }

    /**
     * If findChildPosition returns -1, getChildAt(-1) is called; ViewGroup returns null for an
     * out-of-range index.
     */
    public View getChildViewAt(int index) {
        return ((RecyclerView) ((ViewHost) primary).view).getChildAt(findChildPosition(index));
    }

    /**
     * Uses the raw index, so hidden children are included.
     */
    public View getUnfilteredChildAt(int index) {
        return ((RecyclerView) ((ViewHost) primary).view).getChildAt(index);
    }

    /**
     * A resource reference is resolved through ContextHelper first. A literal color, an attribute
     * with no value, or a null lookup falls back to the TypedArray's own color.
     */
    public ColorStateList getColorStateList(int index) {
        TypedArray array = (TypedArray) secondary;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextHelper.getColorStateList((Context) primary, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return array.getColorStateList(index);
    }

    /**
     * Once a non-zero resource id is found, the helper's result is returned even if it is null;
     * the TypedArray is used only when there is no id.
     */
    public Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) secondary;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return SupportUtils.getDrawable((Context) primary, resourceId);
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Returns null unless the attribute holds a resource reference. The lookup is synchronized on
     * the shared AppCompatDrawableManager because other callers use the same instance.
     */
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
            if (resourceId != 0) {
                AppCompatDrawableManager instance = AppCompatDrawableManager.get();
                Context context = (Context) primary;
                synchronized (instance) {
                    return instance.resourceManager.getDrawable(context, resourceId, true);
                }
            }
        }
        return null;
    }

    /**
     * Resolves a font attribute into a Typeface. Cache hits and files loaded directly also deliver
     * the result to the callback on the main thread. Failures call callback.fail and return null,
     * except where noted below.
     */
    public Typeface loadFont(int index, int style, FontCallback callback) {
        int resourceId = ((TypedArray) secondary).getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        // The TypedValue is kept in tertiary and reused by later calls; it is created on first
        // use, since kind 17 leaves tertiary null.
        if (((TypedValue) tertiary) == null) {
            tertiary = new TypedValue();
        }
        TypedValue typedvalue = (TypedValue) tertiary;
        Context context = (Context) primary;
        // A restricted context returns null without notifying the callback.
        if (context.isRestricted()) {
            return null;
        }
        Resources resources = context.getResources();
        resources.getValue(resourceId, typedvalue, true);
        CharSequence charsequence = typedvalue.string;
        // A resource whose value is not a string is not a font file and throws NotFoundException
        // instead of calling the callback.
        if (charsequence == null) {
            throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resourceId) + "\" (" + Integer.toHexString(resourceId) + ") is not a Font: " + typedvalue);
        }
        String file = charsequence.toString();
        // Only paths under res/ are handled; anything else fails through the callback.
        if (!file.startsWith("res/")) {
            callback.fail();
            return null;
        }
        int cookie = typedvalue.assetCookie;
        LruMap typefaceCache = TypefaceHelper.cache;
        // The cache key combines resources, id, file, asset cookie and style, so the same font at
        // a different style is a separate entry.
        Typeface typeface = (Typeface) typefaceCache.get(TypefaceHelper.makeCacheKey(resources, resourceId, file, cookie, style));
        if (typeface != null) {
            // The cached typeface is returned at once and is also posted to the callback on the
            // main looper.
            new Handler(Looper.getMainLooper()).post(new DeliverRunnable(13, callback, typeface));
            return typeface;
        }
        try {
            // A .xml file is parsed as a font family, and the helper returns the result; it gets
            // the callback so it can report to it.
            if (file.toLowerCase().endsWith(".xml")) {
                FontFamilyEntry familyResourceEntry = FontFamilyParser.parse(resources.getXml(resourceId), resources);
                if (familyResourceEntry == null) {
                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                    callback.fail();
                    return null;
                }
                return TypefaceHelper.createFromFontFamily(context, familyResourceEntry, resources, resourceId, file, typedvalue.assetCookie, style, callback);
            }
            cookie = typedvalue.assetCookie;
            // A single font file is loaded directly and, if it loads, cached under the same key
            // checked above.
            typeface = TypefaceHelper.impl.createFromResourcesFontFile(context, resources, resourceId, file, style);
            if (typeface != null) {
                typefaceCache.put(TypefaceHelper.makeCacheKey(resources, resourceId, file, cookie, style), typeface);
            }
            if (typeface != null) {
                new Handler(Looper.getMainLooper()).post(new DeliverRunnable(13, callback, typeface));
            } else {
                callback.fail();
            }
            return typeface;
        } catch (XmlPullParserException e2) {
            Log.e("ResourcesCompat", "Failed to parse xml resource " + file, e2);
        } catch (IOException e) {
            Log.e("ResourcesCompat", "Failed to read xml resource " + file, e);
        }
        // Reached only after an XML parse or read error; both log and then fail the callback.
        callback.fail();
        return null;
    }

    /**
     * Kind 21 channel entry point. "init" with an id already in the map replies with an error;
     * otherwise it creates and registers a player. "disposePlayer" replies with success and an
     * empty map even for an unknown id. Any other method is reported as not implemented.
     */
    @Override
    public void onMethodCall(Call call, Reply flutter_result) {
        switch (call.method) {
            case "init":
                String id = (String) call.argument("id");
                if (((HashMap<String, AudioPlayer>) tertiary).containsKey(id)) {
                    String message = Strings.concat("Platform player ", id, " already exists");
                    ((ResultReply) flutter_result).error(message, null, null);
                } else {
                    List<Map<?, ?>> rawEffects = (List<Map<?, ?>>) call.argument("androidAudioEffects");
                    Context context = (Context) primary;
                    AudioPlayer player =
                            new AudioPlayer(context, (Messenger) secondary, id, (Map<?, ?>) call.argument("audioLoadConfiguration"), rawEffects,
                                    (Boolean) call.argument("androidOffloadSchedulingEnabled"));
                    ((HashMap<String, AudioPlayer>) tertiary).put(id, player);
                    ((ResultReply) flutter_result).success(null);
                }
                break;
            case "disposePlayer":
                String id3 = (String) call.argument("id");
                AudioPlayer player = ((HashMap<String, AudioPlayer>) tertiary).get(id3);
                if (player != null) {
                    player.dispose();
                    ((HashMap<String, AudioPlayer>) tertiary).remove(id3);
                }
                ((ResultReply) flutter_result).success(new HashMap<>());
                break;
            case "disposeAllPlayers":
                releaseAllPlayers();
                ((ResultReply) flutter_result).success(new HashMap<>());
                break;
            default:
                ((ResultReply) flutter_result).notImplemented();
                break;
        }
    }

    public void releaseAllPlayers() {
        // Walks a copy of the players, so dispose does not run against the live map's iterator.
        // The map is then cleared in one step.
        for (AudioPlayer player : new ArrayList<>(((HashMap<String, AudioPlayer>) tertiary).values())) {
            player.dispose();
        }
        ((HashMap) tertiary).clear();
    }

    /**
     * Two timestamps per cue, duplicates included: for example, 3 cues give 6.
     */
    @Override
    public int getTimestampCount() {
        return ((long[]) tertiary).length;
    }

    @Override
    public int findIndexForTime(long timeus) {
        // Searches the sorted timestamps in tertiary; an index at or past the array's end is
        // reported as -1.
        timeus = ArraySearch.searchCeil((long[]) tertiary, timeus, false);
        if (timeus >= ((long[]) tertiary).length) {
            return -1;
        }
        return (int) timeus;
    }

    @Override
    public long getTimestamp(int index) {
        // Both bounds are checked, so any index outside 0 to count-1 fails.
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < ((long[]) tertiary).length);
        return ((long[]) tertiary)[index];
    }

    /**
     * A cue is active when start <= timeUs < end. With cues [0,5) and [2,3) at timeUs 3, only the
     * first is returned. Cues with a line position are returned first, in list order, followed by
     * cues without a line position.
     */
    @Override
    public List getCues(long timeUs) {
        ArrayList list = new ArrayList<>();
        ArrayList unpositioned = new ArrayList<>();
        List cues = (List) primary;
        long[] ranges = (long[]) secondary;
        for (int index = 0; index < cues.size(); index++) {
            if (ranges[index * 2] <= timeUs && timeUs < ranges[index * 2 + 1]) {
                TimedCue timedCue = (TimedCue) cues.get(index);
                CueItem cue = timedCue.cue;
                // A line of -Float.MAX_VALUE marks a cue with no line position.
                if (cue.line == -Float.MAX_VALUE) {
                    unpositioned.add(timedCue);
                } else {
                    list.add(cue);
                }
            }
        }
        Collections.sort(unpositioned, new IndexedComparator(15));
        // Cues without a line position get consecutive lines counted from the bottom
        for (int i = 0; i < unpositioned.size(); i++) {
            CueItem cue = ((TimedCue) unpositioned.get(i)).cue;
            // The first sorted unpositioned cue gets line -1, the next -2, and so on, with line
            // type 1. All other fields are copied unchanged.
            list.add(new CueItem(cue.text, cue.textAlignment, cue.multiRowAlignment, cue.bitmap, -1 - i, 1,
                    cue.lineAnchor, cue.position, cue.positionAnchor, cue.textSizeType, cue.textSize, cue.size,
                    cue.bitmapHeight, cue.windowColorSet, cue.windowColor, cue.verticalType, cue.shearDegrees));
        }
        return list;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance; kind 0 takes the pipeline
     * branch of the int constructor.
     */
    public static synchronized TaggedHolder getDefaultInstance() {
        if (defaultInstance == null) {
            defaultInstance = new TaggedHolder(0);
        }
        return defaultInstance;
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable is handed to the transport thread inside a FailureTask and is not handled
        // on the calling thread.
        FailureTask runnable = new FailureTask(1, this, throwable);
        ((TransportStream) primary).runOnTransportThread(runnable);
    }

    @Override
    public void readStreams(StreamProducer producer) {
        InputStream stream;

        // Drains the producer until it returns null, queueing each stream in tertiary in arrival
        // order.
        while ((stream = producer.next()) != null) {
            ((ArrayDeque<InputStream>) tertiary).add(stream);
        }
    }

    @Override
    public void setEnabledAsync(boolean enabled) {
        // The change is applied on the transport thread, not the caller's.
        BooleanTask runnable = new BooleanTask(this, enabled, 2);
        ((TransportStream) primary).runOnTransportThread(runnable);
    }

    @Override
    public void setVolumeAsync(int volume) {
        BytesReadTask runnable = new BytesReadTask(this, volume, 2);
        ((TransportStream) primary).runOnTransportThread(runnable);
    }

    public void dispatch(TelemetryEvent event) {
        // Follows the chain built by the int constructor; the event is dropped when the slot holds
        // no runner.
        EventSink sink = (PipelineRunner) ((Slot) ((ValueHolder) primary).value).content;
        if (sink != null) {
            sink.submit(event);
        }
    }

    @Override
    public Object collect(FlowSink sink, Resumable continuation) {
        // Wraps the downstream sink so primary's values go through the mapper in secondary, using
        // the context in tertiary. The suspension marker is passed back unchanged; a completed
        // collection returns VoidResult.INSTANCE.
        MappingSink mapped = new MappingSink(sink, (MapperFunction) secondary, (FlowContext) tertiary);
        Object result = ((FlowSource) primary).collect(mapped, continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return VoidResult.INSTANCE;
    }

    @Override
    public Object then(Task task) {
        // getResult throws if the token task failed, so a failure surfaces here rather than as a
        // null token.
        TokenResult result = (TokenResult) task.getResult();
        FirebaseAuth auth = FirebaseAuth.getInstance(AppRegistry.getApp(((zzad) tertiary).appName));
        String token = result.token;
        Preconditions.checkNotEmpty(token);
        Preconditions.checkNotNull(token);
        String email = (String) primary;
        Preconditions.checkNotNull(email);
        ActionCodeSettings settings = (ActionCodeSettings) secondary;
        // With no settings supplied, a default instance from SettingsBuilder(1) is used.
        if (settings == null) {
            settings = new ActionCodeSettings(new SettingsBuilder(1));
        }
        // The auth instance's language code, when set, overwrites the settings' own; this also
        // changes a settings object passed in by the caller.
        if (auth.languageCode != null)
            settings.languageCode = auth.languageCode;
        return auth.backend.sendEmailVerification(token, email, settings);
    }

    @Override
    public void zza() {
        // Builds a tab intent from the session that primary's zza returns and limits it to the
        // package that zzhew.zza gives for the context. It opens the URI in tertiary and then
        // passes the context to zzf, so the context must be an Activity.
        zzbcz adSource = (zzbcz) primary;
        TabSession session = adSource.zza();
        TabIntent tabIntent = new TabIntentBuilder(session).build();
        Context context = (Context) secondary;
        String packageName = zzhew.zza(context);
        tabIntent.intent.setPackage(packageName);
        tabIntent.launchUrl(context, (Uri) tertiary);
        adSource.zzf((Activity) context);
    }

    /**
     * Starts with empty attributes and no option rows.
     */
    public static ArgsBuilder createOptionsTable() {
        ArgsBuilder table = new ArgsBuilder();
        table.attrs = AttrBundle.EMPTY;
        table.customOptions = new Object[0][2];
        return table;
    }

    /**
     * Copies this kind-14 holder into a builder. The arraycopy copies row references, so the new
     * table shares its inner two-element rows with tertiary; the rows created by Array.newInstance
     * are replaced.
     */
    public ArgsBuilder createCopy() {
        ArgsBuilder options = createOptionsTable();
        options.setAddresses((List) primary);
        AttrBundle Inattr = (AttrBundle) secondary;
        SupportUtils.checkNotNull(Inattr, "attrs");
        options.attrs = Inattr;
        Object[][] Inoptions = (Object[][]) tertiary;
        options.customOptions = (Object[][]) Array.newInstance(Object.class, Inoptions.length, 2);
        System.arraycopy(Inoptions, 0, options.customOptions, 0, Inoptions.length);
        return options;
    }

    /**
     * Returns the value of the first row whose key equals DEFAULT_KEY, or null when no row
     * matches.
     */
    public Object findCustomOption() {
        OptionKey key = OptionKeys.DEFAULT_KEY;
        Object[][] options = (Object[][]) tertiary;
        for (int i = 0; i < options.length; i++) {
            if (key.equals(options[i][0])) {
                return options[i][1];
            }
        }
        return null;
    }

    public void cancelDelayed() {
        ((AsyncQueue) tertiary).verifyIsCurrentThread();
        ScheduledFuture scheduledfuture = (ScheduledFuture) secondary;
        if (scheduledfuture != null) {
            // cancel(false) does not interrupt a task that is already running.
            scheduledfuture.cancel(false);
            clearScheduledFuture();
        }
    }

    /**
     * Precondition: a future is still held. Removing this holder from delayedTasks must succeed,
     * so the method may run only once per scheduling.
     */
    public void clearScheduledFuture() {
        Assert.hardAssert("Caller should have verified scheduledFuture is non-null.", (ScheduledFuture) secondary != null);
        secondary = null;
        Assert.hardAssert("Delayed task not found.", (((AsyncQueue) tertiary).delayedTasks.remove(this)));
    }

    public Method findMethod(Class clazz) {
        // The target needs a name in secondary; the parameter types come from tertiary. If primary
        // holds a class, the method's return type must be assignable to it, or null is returned.
        if ((String) secondary != null) {
            Method method = findPublicMethod(clazz, (String) secondary, (Class[]) tertiary);
            if (method != null && (Class) primary != null && !((Class) primary).isAssignableFrom(method.getReturnType()))
                method = null;
            return method;
        }
        return null;
    }

    /**
     * Returns null when the method is not found, or when the search climbs past Object and the
     * class becomes null.
     */
    public static Method findPublicMethod(Class clazz, String name, Class paramClasses[]) {
        if (clazz == null)
            return null;
        try {
            // A method of a non-public class is looked up on its superclass instead
            if ((clazz.getModifiers() & Modifier.PUBLIC) == 0)
                return findPublicMethod(clazz.getSuperclass(), name, paramClasses);
            Method method = clazz.getMethod(name, paramClasses);
            if ((method.getModifiers() & Modifier.PUBLIC) == 0)
                return null;
            return method;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * A missing method throws AssertionError, and so does an access failure, which keeps the
     * cause. Exceptions thrown by the target method itself still reach the caller as
     * InvocationTargetException.
     */
    public Object invokeMethod(Object args[], Object testObject) throws InvocationTargetException {
        Method method = findMethod(testObject.getClass());
        if (method == null)
            throw new AssertionError("Method " + (String) secondary + " not supported for object " + testObject);
        try {
            return method.invoke(testObject, (Object[]) args);
        } catch (IllegalAccessException e1) {
            Error err = new AssertionError("Unexpectedly could not call: " + method);
            err.initCause(e1);
            throw err;
        }
    }

    /**
     * A missing or inaccessible method does nothing. Unchecked exceptions from the target are
     * rethrown unwrapped; checked ones are wrapped in AssertionError.
     */
    public void invokeMethodQuietly(Object args[], Object testObject) {
        Method method = findMethod(testObject.getClass());
        if (method == null)
            return;
        try {
            method.invoke(testObject, (Object[]) args);
        } catch (IllegalAccessException e1) {
            return;
        } catch (InvocationTargetException e) {
            Throwable th = e.getTargetException();
            if (th instanceof RuntimeException)
                throw (RuntimeException) th;
            Error err = new AssertionError("Unexpected exception");
            err.initCause(th);
            throw err;
        }
    }

    /**
     * Same as invokeMethod, but target exceptions are unwrapped: unchecked ones are rethrown as
     * they are and checked ones are wrapped in AssertionError.
     */
    public Object invokeMethodOrThrow(Object args[], Object testObject) {
        try {
            return invokeMethod(args, testObject);
        } catch (InvocationTargetException e) {
            Throwable th = e.getTargetException();
            if (th instanceof RuntimeException)
                throw (RuntimeException) th;
            Error err = new AssertionError("Unexpected exception");
            err.initCause(th);
            throw err;
        }
    }

    @Override
    public void start() {
        // Schedules the backfill after IndexBackfill.startDelay. The handle kept in primary is
        // what stop reads back as a TaggedHolder to cancel.
        long delay = IndexBackfill.startDelay;
        TimerKind type = TimerKind.INDEX_BACKFILL;
        IndexedRunnable runnable = new IndexedRunnable(this, 7);
        primary = ((AsyncQueue) secondary).enqueueAfterDelay(type, delay, runnable);
    }

    public EaxKey buildAesEaxKey() throws GeneralSecurityException {
        // Primary holds the parameters, secondary the key bytes and tertiary the optional ID
        // requirement.
        if (((EaxParameters) primary) == null || ((SecretBytes) secondary) == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (((EaxParameters) primary).keySizeBytes != ((SecretBytes) secondary).bytes.data.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }

        // The ID requirement must match the variant both ways: prefixed variants need an id, and
        // NO_PREFIX must not have one.
        if (((EaxParameters) primary).variant != EaxVariant.NO_PREFIX && (Integer) tertiary == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }

        if (((EaxParameters) primary).variant == EaxVariant.NO_PREFIX && (Integer) tertiary != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        ByteArray outputPrefix;
        // NO_PREFIX gives an empty prefix. CRUNCHY gives 0x00 and TINK gives 0x01, each followed
        // by the id as a 4-byte big-endian int; for example, id 0x01020304 under TINK gives 01 01
        // 02 03 04.
        if (((EaxParameters) primary).variant == EaxVariant.NO_PREFIX) {
            outputPrefix = ByteArray.copyFrom(new byte[0]);
        } else if (((EaxParameters) primary).variant == EaxVariant.CRUNCHY) {
            outputPrefix = ByteArray.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) tertiary).array());
        } else if (((EaxParameters) primary).variant == EaxVariant.TINK) {
            outputPrefix = ByteArray.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) tertiary).array());
        } else {
            throw new IllegalStateException("Unknown AesEaxParameters.Variant: " + ((EaxParameters) primary).variant);
        }

        return new EaxKey((EaxParameters) primary, (SecretBytes) secondary, outputPrefix, (Integer) tertiary);
    }

    /**
     * Same checks and layout as buildAesEaxKey, for CMAC parameters.
     */
    public CmacKey buildAesCmacKey() throws GeneralSecurityException {
        if (((CmacParameters) primary) == null || (SecretBytes) secondary == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }

        if (((CmacParameters) primary).keySizeBytes != ((SecretBytes) secondary).bytes.data.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        if (((CmacParameters) primary).variant != CmacVariant.NO_PREFIX && (Integer) tertiary == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (((CmacParameters) primary).variant == CmacVariant.NO_PREFIX && (Integer) tertiary != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }

        ByteArray outputPrefix;
        if (((CmacParameters) primary).variant == CmacVariant.NO_PREFIX) {
            outputPrefix = ByteArray.copyFrom(new byte[0]);
        } else if (((CmacParameters) primary).variant == CmacVariant.LEGACY || ((CmacParameters) primary).variant == CmacVariant.CRUNCHY) {
            outputPrefix = ByteArray.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) tertiary).array());
        } else if (((CmacParameters) primary).variant == CmacVariant.TINK) {
            outputPrefix = ByteArray.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) tertiary).array());
        } else {
            throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + ((CmacParameters) primary).variant);
        }

        return new CmacKey((CmacParameters) primary, (SecretBytes) secondary, outputPrefix, (Integer) tertiary);
    }

    /**
     * Replaces primary's contents with the children whose width or height, or both, is
     * MATCH_CONSTRAINT, then marks the container's graph dirty.
     */
    public void collectConstrainedWidgets(WidgetContainer currentWidget) {
        ArrayList<Widget> list = (ArrayList<Widget>) primary;
        list.clear();
        int countWidgets = currentWidget.children.size();
        for (int i = 0; i < countWidgets; i++) {
            Widget widget = (Widget) currentWidget.children.get(i);
            if (widget.dimensionBehaviors[0] != DimensionBehaviour.MATCH_CONSTRAINT) {
                if (widget.dimensionBehaviors[1] != DimensionBehaviour.MATCH_CONSTRAINT) {
                    continue;
                }
            }
            list.add(widget);
        }
        currentWidget.graph.dirty = true;
    }

    /**
     * Builds a kind 23 holder on first call. Primary gets a LoaderState that is not yet
     * initialized and holds a new FlutterJNI and a cached thread pool; secondary gets the
     * SwitchHandler; tertiary keeps the same pool.
     */
    public static TaggedHolder createSharedInstance() {
        if (sharedInstance == null) {
            SwitchHandler executor = new SwitchHandler(25);
            CountingThreadFactory threadFactory = new CountingThreadFactory(1);
            // Thread numbering from the factory starts at 0.
            threadFactory.count = 0;

            ExecutorService service = Executors.newCachedThreadPool(threadFactory);
            FlutterJNI jni = new FlutterJNI();

            LoaderState config = new LoaderState();
            config.initialized = false;
            config.flutterJni = jni;
            config.executorService = service;

            TaggedHolder th = new TaggedHolder(23, false);
            th.primary = config;
            th.secondary = executor;
            th.tertiary = service;
            sharedInstance = th;
        }
        return sharedInstance;
    }

    @Override
    public String toString() {
        // Only kinds 2 and 14 have a custom form; every other kind uses Object.toString.
        switch (kind) {
            case 2:
                return ((Bucket) secondary).toString() + ", hidden list:" + ((ArrayList) tertiary).size();
            case 14:
                DetailsBuilder stb = ObjectsUtils.toStringHelper(this);
                stb.add((List) primary, "addrs");
                stb.add((AttrBundle) secondary, "attrs");
                stb.add(Arrays.deepToString((Object[][]) tertiary), "customOptions");
                return stb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns how many rows were passed to the consumer. The cursor is closed on both paths; a
     * close failure during an error is added to that error as suppressed.
     */
    public int forEachRow(RowConsumer consumer) {
        int i = 0;
        Cursor cursor = openCursor();

        try {
            while (cursor.moveToNext()) {
                i++;
                consumer.accept(cursor);
            }
        } catch (Throwable ex) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {
                    ex.addSuppressed(throwable);
                }
            }
            throw ex;
        }
        cursor.close();
        return i;
    }

    /**
     * Returns 1 when the first row was consumed and 0 for an empty result, closing the cursor in
     * each case.
     */
    public int forFirstRow(RowConsumer consumer) {
        Cursor cursor = openCursor();
        try {
            if (cursor.moveToFirst()) {
                consumer.accept(cursor);
                cursor.close();
                return 1;
            }
            cursor.close();
            return 0;
        }
        catch (Throwable ex) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {
                    ex.addSuppressed(throwable);
                }
            }
            throw ex;
        }
    }

    /**
     * Returns null for an empty result, which cannot be told apart from a mapper that returns
     * null.
     */
    public Object mapFirstRow(RowMapper mapper) {
        Cursor cursor = openCursor();
        try {
            if (cursor.moveToFirst()) {
                Object mapped = mapper.apply(cursor);
                cursor.close();
                return mapped;
            }
            cursor.close();
            return null;
        }
        catch (Throwable ex) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {
                    ex.addSuppressed(throwable);
                }
            }
            throw ex;
        }
    }

    public Cursor openCursor() {
        // Primary is the database and secondary the SQL. When setArgs has stored a factory, the
        // query runs through it with no selection args passed here; otherwise it is a plain
        // rawQuery.
        return ((BindArgsCursorFactory) tertiary) != null ? ((SQLiteDatabase) primary)
                .rawQueryWithFactory(((BindArgsCursorFactory) tertiary), (String) secondary, null, null)
                : ((SQLiteDatabase) primary).rawQuery((String) secondary, null);
    }

    /**
     * Replaces any earlier arguments; it must be called before openCursor for them to apply.
     */
    public void setArgs(Object... args) {
        tertiary = new BindArgsCursorFactory(args, 0);
    }

    /**
     * Fills the shared Measurement from the widget, lets the measurer size it and copies the size
     * and baseline back. It returns whether the measurer asked for another solver pass.
     */
    public boolean measureWidget(int optimizationLevel, Measurer measurer, Widget current) {
        DimensionBehaviour horizontalBehavior = current.dimensionBehaviors[0];
        DimensionBehaviour verticalBehavior = current.dimensionBehaviors[1];
        Measurement measure = (Measurement) this.secondary;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = current.getWidth();
        measure.verticalDimension = current.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = optimizationLevel;
        boolean matchHorizontal = measure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean matchVertical = measure.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        // A ratio counts only on a MATCH_CONSTRAINT side with a positive dimensionRatio.
        boolean ratio = matchHorizontal && current.dimensionRatio > 0.0f;
        boolean ratioVertical = matchVertical && current.dimensionRatio > 0.0f;
        // A ratio already resolved for that side (default 4) is measured as a fixed size
        if (ratio && current.resolvedMatchDefault[0] == 4) {
            measure.horizontalBehavior = DimensionBehaviour.FIXED;
        }
        if (ratioVertical && current.resolvedMatchDefault[1] == 4) {
            measure.verticalBehavior = DimensionBehaviour.FIXED;
        }
        measurer.measure(current, measure);
        current.setWidth(measure.measuredWidth);
        current.setHeight(measure.measuredHeight);
        current.hasBaseline = measure.measuredHasBaseline;
        current.setBaselineDistance(measure.measuredBaseline);
        // The strategy is reset so the reused Measurement does not carry it into the next call.
        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    public void applyMeasuredSize(WidgetContainer container, int pass, int width, int height) {
        // The minimums are zeroed while the new width and height are set, then restored; a
        // negative minimum is restored as 0.
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        container.minWidth = 0;
        container.minHeight = 0;
        container.setWidth(width);
        container.setHeight(height);
        if (minWidth < 0) {
            container.minWidth = 0;
        } else {
            container.minWidth = minWidth;
        }
        if (minHeight < 0) {
            container.minHeight = 0;
        } else {
            container.minHeight = minHeight;
        }
        ((WidgetContainer) tertiary).pass = pass;
        ((WidgetContainer) tertiary).layout();
    }

    @Override
    public void stop() {
        // Primary is null if start never ran, and then there is nothing to cancel.
        TaggedHolder stopable = (TaggedHolder) primary;
        if (stopable != null) {
            stopable.cancelDelayed();
        }
    }
}
