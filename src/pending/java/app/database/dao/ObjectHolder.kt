/*
 * Bundles many unrelated small jobs into one type. The `kind` number picks the job, and three
 * untyped slots, `first`, `second` and `third`, hold the state for it. Each constructor sets
 * `kind` and fills the slots with a fixed layout. Each method then casts the slots to the types
 * that layout expects. A method called on an instance built for another job fails at its first
 * cast.
 */
package app.database.dao

import android.animation.Animator
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Handler
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.fragment.app.k0_2
import androidx.fragment.app.k1_2
import androidx.fragment.app.q0_2
import androidx.fragment.app.s0_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.b1_2
import androidx.lifecycle.c1_2
import androidx.lifecycle.i_2
import androidx.lifecycle.m_2
import androidx.lifecycle.t_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.v0_2
import androidx.lifecycle.v_2
import androidx.lifecycle.y0_2
import animatable.AnimatableIntegerValue
import audio.AudioProcessor
import audio.SilenceSkippingAudioProcessor
import audio.SonicAudioProcessor
import buffers.ByteBufferStream
import buffers.ByteBufferUtil
import buffers.SourceInputStream
import checks.Assertions
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.n_2
import common.ParsableByteArray
import common.TimestampAdjuster
import common.Util
import compat.CompatCallback
import content.Mask
import di.RetainedComponent
import app.di.SingletonComponent
import engine.Resource
import errors.UnrecognizedInputFormatException
import extractor.DefaultExtractorInput
import extractor.Extractor
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.ExtractorsFactory
import extractor.TrackOutput
import frames.FrameInfo
import gif.GifDrawable
import guards.Preconditions
import inputmethod.InputContentInfoImpl
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Constructor
import java.nio.ByteBuffer
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import keyframe.ShapeKeyframeAnimation
import keys.ViewModelKey
import load.HeaderParser
import load.Options
import measure.Measure
import measure.Measurer
import media.ConstructorSupplier
import media.Format
import media.FormatBuilder
import model.StaticValue
import os.CancelListener
import pooling.Pool
import pools.PoolFactory
import pools.Poolable
import priority.Priority
import recycle.ArrayPool
import recycle.BitmapPool
import resetters.ListResetter
import resource.BitmapResource
import resource.RecyclableBufferedInputStream
import app.sqlite.DatabaseConnection
import app.sqlite.RoomSQLiteQuery
import scheduling.ConfigValue
import solver.PriorityGoalRow
import solver.SolverVariable
import solver.StringHelper
import common.PreferenceStorage
import strings.StringConcat
import text.TextHelper
import transcode.ResourceTranscoder
import transport.TransportContext
import ts.SectionPayloadReader
import ts.TrackIdGenerator
import twilight.TwilightState
import upstream.DataReader
import util.DbUtil
import values.AnimatableValue
import viewmodel.CreationExtras
import viewmodel.EmptyExtras
import viewmodel.MutableCreationExtras
import widgets.ConstraintWidget
import widgets.ConstraintWidgetContainer

/**
 * Each overridden interface method works only for instances whose constructor stored the slot
 * types that method casts to.
 */
open class ObjectHolder : InputContentInfoImpl, CompatCallback, CancelListener, ResourceTranscoder, Pool,
    SectionPayloadReader {
    /**
     * Set by every constructor. `decodeBitmap`, `getImageType` and `toString` branch on it. Kinds
     * such as 18 are set only through the generic four- and five-argument constructors or the
     * `Int` constructor.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its type depends on `kind`. For example, it is a `Format` for kind 28, an `ArrayList` of
     * widgets for kind 4 and a `ConstructorSupplier` for kind 27.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Kind 17 gets a fresh `FrameInfo` and a null value. Kinds 23 to 25 leave every slot null. Any
     * other kind gets two immutable empty lists in `first` and `second`, which makes an
     * `ObjectHolder(4)` different from one built by the `ConstraintWidgetContainer` constructor.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 17) {
            first = FrameInfo()
            third = null
        } else {
            when (kind) {
                23, 24, 25 -> {}
                else -> {
                    first = Collections.emptyList<Any>()
                    second = Collections.emptyList<Any>()
                }
            }
        }
    }

    /**
     * Kind 2 keeps the context in `first` and, in `second`, the location manager that
     * `getLastKnownLocation2` reads. A fresh `TwilightState` goes in `third`.
     */
    constructor(context: Context, locationManager: LocationManager) {
        this.kind = 2
        this.third = TwilightState()
        this.first = context
        this.second = locationManager
    }

    /**
     * Kind 20 layout: the pool in `first`, the parsers in `second` and an `n_2` over the
     * descriptor in `third`. Each null check runs before its store, so a null pool or parser list
     * fails before either slot is set.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: List<HeaderParser>, pool: ArrayPool) {
        this.kind = 20
        Preconditions.checkNotNull(pool)
        this.first = pool
        Preconditions.checkNotNull(parsers)
        this.second = parsers
        this.third = n_2(descriptor)
    }

    /**
     * Kind 8 layout, used by `scheduleRun`. The no-argument `Handler` binds to the calling
     * thread's `Looper`, so this constructor must run on a thread that has one.
     */
    constructor(provider: t_2) {
        this.kind = 8
        this.first = v_2(provider)
        this.second = Handler()
    }

    /**
     * Delegates with empty creation extras as the default.
     */
    constructor(store: b1_2, factory: s0_2) : this(store, factory, EmptyExtras.INSTANCE)

    /**
     * The `flags` argument is ignored.
     */
    constructor(store: b1_2, factory: s0_2, flags: Int) : this(store, factory)

    /**
     * Kind 9 layout, read by `createViewModel`: the store in `first`, the factory in `second` and
     * the default extras in `third`.
     */
    constructor(store: b1_2, factory: y0_2, defaultCreationExtras: CreationExtras) {
        this.kind = 9
        this.first = store
        this.second = factory
        this.third = defaultCreationExtras
    }

    /**
     * Takes the store from `owner.B()`. Uses `owner.w()` as default extras only when the owner is
     * also an `i_2`; otherwise it uses empty extras.
     */
    constructor(owner: c1_2, factory: y0_2) : this(
        owner.B(),
        factory,
        if (owner is i_2) owner.w() else EmptyExtras.INSTANCE
    )

    /**
     * Kind 17 layout: the one `FrameInfo` that `updateValues` overwrites on every call, and in
     * `third` the value that the default `getValue` returns.
     */
    constructor(value: StaticValue) {
        this.kind = 17
        this.first = FrameInfo()
        this.third = value
    }

    /**
     * Kind 27: `second` flags that the supplier failed with `ClassNotFoundException`. `third` is
     * left null, so `createExtractor` returns null once the flag is set.
     */
    constructor(supplier: ConstructorSupplier) {
        this.kind = 27
        this.first = supplier
        this.second = AtomicBoolean(false)
    }

    /**
     * Kind 0 keeps the connection in `first` for `getTagsForWorkSpec`. An `InsertAdapter` and a
     * `DeleteStatement`, both built from this holder and the same connection, go in the other two
     * slots.
     */
    constructor(db: DatabaseConnection) {
        this.kind = 0
        this.first = db
        this.second = InsertAdapter(this, db, 6)
        this.third = DeleteStatement(this, db, 0)
    }

    constructor(singletonComponent: SingletonComponent, retainedComponent: RetainedComponent) {
        this.kind = 11
        this.first = singletonComponent
        this.second = retainedComponent
    }

    /**
     * The `flags` argument is ignored.
     */
    constructor(singletonComponent: SingletonComponent, retainedComponent: RetainedComponent, flags: Int) :
            this(singletonComponent, retainedComponent)

    /**
     * Kind 29: `extract` later puts the chosen extractor in `second` and the current input in
     * `third`.
     */
    constructor(factory: ExtractorsFactory) {
        this.kind = 29
        this.first = factory
    }

    /**
     * Arguments arrive as third, first, second. They are stored by slot name, so swapping argument
     * order with the five-argument constructor changes nothing but the call site.
     */
    constructor(third: Any?, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * The `flags` argument is ignored.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int, flags: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 5: `second` is a copy-on-write list, so `hasPendingOperations` iterates a snapshot even
     * if the list changes meanwhile.
     */
    constructor(runnable: Runnable) {
        this.kind = 5
        this.second = CopyOnWriteArrayList<k0_2>()
        this.third = HashMap<Any, Any>()
        this.first = runnable
    }

    /**
     * Kind 28: the initial `Format` carries only the given sample MIME type. `prepare` publishes
     * it, and `feedData` may replace it.
     */
    constructor(name: String) {
        this.kind = 28
        val builder = FormatBuilder()
        builder.sampleMimeType = name
        this.first = Format(builder)
    }

    /**
     * Kind 16 builds two lists parallel to the masks in `third`. Index i of `first` holds mask i's
     * path animation, and index i of `second` holds its opacity animation. Any element that is not
     * a `Mask` throws at the cast.
     */
    constructor(list: List<*>) {
        this.kind = 16
        this.third = list
        this.first = ArrayList<Any>(list.size)
        this.second = ArrayList<Any>(list.size)
        for (i in list.indices) {
            val maskPath: AnimatableValue = (list[i] as Mask).maskPath
            (this.first as ArrayList<Any>).add(ShapeKeyframeAnimation(maskPath.keyframes as List<*>))
            val opacity: AnimatableIntegerValue = (list[i] as Mask).opacity
            (this.second as ArrayList<Any>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 3 leaves `first` null, so `toString` skips the strength values unless `first` is later
     * assigned.
     */
    constructor(outerRow: PriorityGoalRow, row: PriorityGoalRow) {
        this.kind = 3
        this.third = outerRow
        this.second = row
    }

    /**
     * Kind 4: `first` collects match-constraint widgets in `collectMatchConstraints`, and `second`
     * is the one `Measure` that `measure` reuses. `third` is the container that `applyLayoutSize`
     * lays out.
     */
    constructor(container: ConstraintWidgetContainer) {
        this.kind = 4
        this.first = ArrayList<Any>()
        this.second = Measure()
        this.third = container
    }

    /**
     * Kind 19 puts the pool in `second` and the parsers in `third`, a different order from kind
     * 20. `decodeBitmap` and `getImageType` read each kind's own layout.
     */
    constructor(pool: ArrayPool, stream: SourceInputStream, parsers: List<HeaderParser>) {
        this.kind = 19
        Preconditions.checkNotNull(pool)
        this.second = pool
        Preconditions.checkNotNull(parsers)
        this.third = parsers
        this.first = n_2(stream, pool)
    }

    /**
     * Adds a new silence-skipping and a new `Sonic` processor after the given ones.
     */
    constructor(audioProcessors: Array<AudioProcessor>) :
            this(audioProcessors, SilenceSkippingAudioProcessor(), SonicAudioProcessor())

    constructor(
        audioProcessors: Array<AudioProcessor>,
        silenceSkipping: SilenceSkippingAudioProcessor,
        sonic: SonicAudioProcessor
    ) {
        this.kind = 26
        // The array is two longer than the input, and every element gets filled. With two given
        // processors, indices 0 and 1 hold them, 2 holds the silence skipper and 3 holds `Sonic`.
        val processors = arrayOfNulls<AudioProcessor>(audioProcessors.size + 2)
        this.first = processors
        System.arraycopy(audioProcessors, 0, processors, 0, audioProcessors.size)
        this.second = silenceSkipping
        this.third = sonic
        processors[audioProcessors.size] = silenceSkipping
        processors[audioProcessors.size + 1] = sonic
    }

    /**
     * Runs the dispatch left from the previous call directly on the calling thread before creating
     * the next one. `third` therefore holds only the latest, and posting at the front of the queue
     * puts it ahead of messages already waiting.
     */
    fun scheduleRun(event: m_2) {
        val pending = this.third as u0_2?
        if (pending != null) {
            pending.run()
        }
        val dispatch = u0_2(this.first as v_2, event)
        this.third = dispatch
        (this.second as Handler).postAtFrontOfQueue(dispatch)
    }


    /**
     * Rejects null at once, so `buildTransportContext` reports a missing name only when this was
     * never called.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        this.first = backendName
    }

    /**
     * Saves the widget's minimum width and height and zeroes them while width and height are set.
     * It then restores them, with negatives becoming 0: a minimum of -5 comes back as 0. The first
     * `Int` is stored as `pass` on the `third` container, which is then laid out; it is not used
     * as a size.
     */
    fun applyLayoutSize(widget: ConstraintWidgetContainer, measuredHeight: Int, measuredWidth: Int, height: Int) {
        val originalPaddingLeft: Int = widget.minWidth
        val originalPaddingRight: Int = widget.minHeight
        widget.minWidth = 0
        widget.minHeight = 0
        widget.setWidth(measuredWidth)
        widget.setHeight(height)
        widget.minWidth = if (originalPaddingLeft < 0) 0 else originalPaddingLeft
        widget.minHeight = if (originalPaddingRight < 0) 0 else originalPaddingRight
        (this.third as ConstraintWidgetContainer).also {
            it.pass = measuredHeight
            it.layout()
        }
    }

    /**
     * Clears first so that repeated calls do not pile up duplicates. A widget is collected if
     * either dimension behavior is 3.
     */
    fun collectMatchConstraints(container: ConstraintWidgetContainer) {
        (this.first as ArrayList<*>).clear()
        val widgetsCount: Int = container.children.size
        for (index in 0 until widgetsCount) {
            val layout: ConstraintWidget = container.children[index] as ConstraintWidget
            // 3 marks a match-constraint dimension
            if (layout.listDimensionBehaviors[0] == 3 || layout.listDimensionBehaviors[1] == 3) {
                (this.first as ArrayList<Any>).add(layout)
            }
        }
        // Set whether or not any widget was collected.
        container.dependencyGraph.needsRemeasure = true
    }

    /**
     * Ends the animator in `first`. The verbose log is written only when `q0_2.H(2)` returns true.
     */
    override fun onCancel() {
        (this.first as Animator).end()
        if (q0_2.H(2)) {
            Log.v("FragmentManager", "Animator from operation ${this.second as k1_2?} has been canceled.")
        }
    }

    /**
     * Must run before `feedData`, which asserts the adjuster stored here. A new ID is generated
     * before `checkInitialized` so that `trackId` can be read. The track is opened with type 5 and
     * receives the initial `Format` from `first`.
     */
    override fun prepare(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        this.second = timestampAdjuster
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val trackOutput: TrackOutput = output.track(idGenerator.trackId, 5)
        this.third = trackOutput
        trackOutput.format(this.first as Format)
    }

    /**
     * Time is the last unadjusted timestamp plus the offset: 1000 and 500 give 1500. If no
     * timestamp was seen yet, it is the first-sample timestamp. Each of the two reads takes the
     * adjuster's lock separately.
     */
    override fun feedData(sectionData: ParsableByteArray) {
        Assertions.checkStateNotNull(this.second as TimestampAdjuster?)
        val sdkInt = Util.SDK_INT
        val adjuster = this.second as TimestampAdjuster
        val currentExoPlayerPositionUs: Long = synchronized(adjuster) {
            val lastTimestampUs = adjuster.lastUnadjustedTimestampUs
            if (lastTimestampUs != TIME_UNSET) lastTimestampUs + adjuster.timestampOffsetUs
            else adjuster.getFirstSampleTimestampUs()
        }

        val offsetAdjuster = this.second as TimestampAdjuster
        val newSDKPositionMs: Long = synchronized(offsetAdjuster) {
            offsetAdjuster.timestampOffsetUs
        }
        // While either value is unset, the section is dropped without writing anything.
        if (currentExoPlayerPositionUs != TIME_UNSET && newSDKPositionMs != TIME_UNSET) {
            val format = this.first as Format
            // A new format is built and sent only when the offset changes, so sections with an
            // unchanged offset emit no format.
            if (newSDKPositionMs != format.subsampleOffsetUs) {
                val builder = FormatBuilder(format)
                builder.subsampleOffsetUs = newSDKPositionMs
                val updatedFormat = Format(builder)
                this.first = updatedFormat
                (this.third as TrackOutput).format(updatedFormat)
            }
            // Every unread byte becomes one sample: limit 188 and position 4 give 184 bytes. The
            // sample is written with flag 1 at the computed time.
            val nalUnitLength: Int = sectionData.limit - sectionData.position
            (this.third as TrackOutput).sampleData(nalUnitLength, sectionData)
            (this.third as TrackOutput).sampleMetadata(currentExoPlayerPositionUs, 1, nalUnitLength, 0, null)
        }
    }

    override fun getClipDescription(): ClipDescription? {
        return (this.second as ClipDescription?)
    }

    /**
     * Marks a `Poolable` as released before returning it. Unless the `ListResetter` in `second`
     * has kind 24, the object is cleared as a mutable list, and a non-list throws at the cast. The
     * result is whatever the wrapped pool in `third` returns.
     */
    override fun release(o: Any?): Boolean {
        if (o is Poolable) {
            o.getVerifier().isReleased = true
        }
        when ((this.second as ListResetter).kind) {
            24 -> {}
            else -> (o as MutableList<*>).clear()
        }
        return (this.third as Pool).release(o)
    }

    /**
     * Asks the wrapped pool first and creates a new object from the factory in `first` only when
     * the pool returns null. Either way a `Poolable` is marked not released before it is handed
     * out.
     */
    override fun acquire(): Any? {
        var o: Any? = (this.third as Pool).acquire()
        if (o == null) {
            o = (this.first as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + o!!.javaClass)
            }
        }
        if (o is Poolable) {
            o.getVerifier().isReleased = false
        }
        return o
    }

    /**
     * Gathers every missing name before throwing. With both missing the message is "Missing
     * required properties: backendName priority". The byte array in `second` may be null.
     */
    fun buildTransportContext(): TransportContext {
        var missing: String = if (this.first as String? == null) " backendName" else ""
        if (this.third as Priority? == null) {
            missing += " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return TransportContext(this.first as String, this.second as ByteArray?, this.third as Priority)
    }

    /**
     * With delta and flags missing, the message ends in " delta flags". All three values must be
     * set.
     */
    fun buildConfigValue(): ConfigValue {
        var missing: String = if (this.first as Long? == null) " delta" else ""
        if (this.second as Long? == null) {
            missing += " maxAllowedDelay"
        }
        if (this.third as Set<*>? == null) {
            missing = StringConcat.concat(missing, " flags")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return ConfigValue(this.first as Long, this.second as Long, this.third as Set<*>)
    }

    /**
     * Always null.
     */
    override fun getPlaceholder(): Any? {
        return null
    }

    override fun getUri(): Uri? {
        return (this.first as Uri?)
    }

    /**
     * Kind 18 rewinds the buffer through `ByteBufferUtil.rewind`, and kind 19 resets the buffered
     * stream, so repeated decodes start from the beginning. Every other kind decodes from the
     * descriptor given by `n_2`'s `c()`.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        return when (this.kind) {
            18 -> {
                val buffer = ByteBufferUtil.rewind(this.first as ByteBuffer)
                BitmapFactory.decodeStream(ByteBufferStream(buffer), null, options)
            }
            19 -> {
                val stream = (this.first as n_2).b as RecyclableBufferedInputStream
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }
            else -> {
                BitmapFactory.decodeFileDescriptor((this.third as n_2).c().fileDescriptor, null, options)
            }
        }
    }

    /**
     * Local and anonymous classes have a null canonical name, so they are rejected. For a class
     * `a.B` the key is "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B".
     */
    fun <T : v0_2> getViewModel(modelClass: Class<T>): T {
        val s: String? = modelClass.canonicalName
        if (s != null) {
            return this.createViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$s")
        } else {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

    /**
     * A cached object is reused only when it is an instance of the requested class; a null entry
     * fails this check. On reuse, a factory that is also an `a1_2` is handed the object through
     * `c`.
     */
    fun <T : v0_2> createViewModel(modelClass: Class<T>, key: String): T {
        val store = this.first as b1_2
        val obj = store.a.get(key) as v0_2?
        if (modelClass.isInstance(obj)) {
            val factory = this.second as y0_2
            val requeryFactory: a1_2? = factory as? a1_2
            if (requeryFactory != null) {
                requeryFactory.c(obj!!)
            }
            return obj as T
        } else {
            // Copies the default extras and adds the key, so the defaults in `third` are never
            // changed.
            val extras = MutableCreationExtras(this.third as CreationExtras)
            extras.map.put(ViewModelKey.INSTANCE, key)
            // If `b` throws `AbstractMethodError`, the factory's single-argument `a` is used
            // instead.
            val newObj: T = try {
                (this.second as y0_2).b(modelClass, extras)
            } catch (error: AbstractMethodError) {
                (this.second as y0_2).a(modelClass)
            }
            // An object previously stored under the key is replaced, and `b()` is called on it.
            val oldObj = (this.first as b1_2).a.put(key, newObj) as v0_2?
            oldObj?.b()
            return newObj
        }
    }

    /**
     * Returns the current position of the input stored by `extract`, or -1 before the first call.
     */
    fun getDurationUs(): Long {
        return if (this.third != null) {
            (this.third as ExtractorInput).getPosition()
        } else {
            -1L
        }
    }

    /**
     * The lookup runs under the flag's lock. After `ClassNotFoundException`, the flag is set and
     * every later call returns null without asking the supplier. A successful lookup is not
     * stored, so the supplier is asked on each call. Other lookup errors are wrapped in
     * `RuntimeException`.
     */
    fun createExtractor(vararg objects: Any?): Extractor? {
        val flag = this.second as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(flag) {
            if ((this.second as AtomicBoolean).get()) {
                this.third as Constructor<*>?
            } else {
                try {
                    (this.first as ConstructorSupplier).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (this.second as AtomicBoolean).set(true)
                    this.third as Constructor<*>?
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        // Failures during instantiation or the cast to `Extractor` are wrapped in
        // `IllegalStateException`.
        return try {
            constructor.newInstance(*objects) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Nothing is reset.
     */
    override fun onReset() {

    }

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType {
        return when (this.kind) {
            18 -> {
                // Kind 18 rewinds the buffer before the parsers read it.
                DbUtil.getTypeFromBuffer(this.second as List<HeaderParser>, ByteBufferUtil.rewind(this.first as ByteBuffer))
            }
            19 -> {
                val parsers = this.third as List<HeaderParser>
                val stream = (this.first as n_2).b as RecyclableBufferedInputStream
                // Resets the stream so that parsers read from its marked position.
                stream.reset()
                DbUtil.getTypeFromStream(this.second as ArrayPool, stream, parsers)
            }
            else -> {
                val parsers = this.second as List<HeaderParser>
                val rewinder = this.third as n_2
                val pool = this.first as ArrayPool
                val reader = TypeReader(rewinder, 7, pool)
                val size = parsers.size
                // Tries the parsers in order and returns the first result that is not `UNKNOWN`.
                // An empty parser list, or one where every parser fails, gives `UNKNOWN`.
                for (i in 0 until size) {
                    val type = reader.getType(parsers[i])
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type
                    }
                }
                ImageHeaderParser.ImageType.UNKNOWN
            }
        }
    }

    /**
     * Returns null when the provider is disabled or any exception is thrown.
     * `getLastKnownLocation` throws `SecurityException` without location permission, and such
     * exceptions are logged at debug level.
     */
    fun getLastKnownLocation2(provider: String): Location? {
        try {
            val locationManager = (this.second as LocationManager)
            if (locationManager.isProviderEnabled(provider)) {
                return locationManager.getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d(
                "TwilightManager", "Failed to get last known location", e
            )
        }
        return null
    }

    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val statement =
            RoomSQLiteQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null ID is bound as SQL NULL, and `work_spec_id=NULL` matches no row, so the result is
        // empty.
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        (this.first as DatabaseConnection).assertNotSuspendingTransaction()
        // The cursor and the statement are released in the `finally` block even if reading a row
        // throws. Null tags stay as null entries.
        val cursor: Cursor =
            DbUtil.query((this.first as DatabaseConnection), statement, false)
        val result: ArrayList<String?>
        try {
            result = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            cursor.close()
            statement.release()
        }
        return result
    }

    /**
     * By default this ignores the frame and returns the value stored in `third`. Overrides can
     * compute a value from the frame data.
     */
    open fun getValue(frameInfo: FrameInfo): Any? {
        return third
    }

    /**
     * Kind 3 prints the nine goal-strength values of the variable in `first` between brackets,
     * then the variable. Every other kind uses the default form.
     */
    override fun toString(): String {
        when (this.kind) {
            3 -> {
                val variable = this.first as SolverVariable?
                var result = "[ "
                if (variable != null) {
                    // one entry per strength level
                    for (i in 0 until 9) {
                        result = StringHelper.newBuilder(result)
                            .append((this.first as SolverVariable).goalStrengthVector[i]).append(" ").toString()
                    }
                }
                return TextHelper.builderWith(result, "] ").append(this.first as SolverVariable?).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Reads `third`, whereas `getUri` reads `first`.
     */
    override fun getThumbnailUri(): Uri? {
        return (this.third as Uri?)
    }

    /**
     * A `BitmapDrawable` has its bitmap wrapped with the pool from `first` and goes to the
     * transcoder in `second`. A `GifDrawable` resource goes unchanged to `third`. Any other
     * drawable, or null, gives null.
     */
    override fun transform(resource: Resource, options: Options): Resource? {
        val drawable: Drawable? = resource.get() as Drawable?
        if(drawable is BitmapDrawable){
            return (this.second as ResourceTranscoder).transform(
                BitmapResource.obtain(drawable.bitmap, this.first as BitmapPool), options)
        }else if(drawable is GifDrawable){
            return (this.third as ResourceTranscoder).transform(resource, options)
        }
        return null
    }

    /**
     * Overwrites every field of the one shared `FrameInfo`, so `getValue` sees only this call's
     * values and a frame kept from an earlier call changes.
     */
    fun updateValues(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearKeyframeProgress: Float,
        interpolatedKeyframeProgress: Float,
        overallProgress: Float
    ): Any? {
        val frameInfo = this.first as FrameInfo
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearKeyframeProgress = linearKeyframeProgress
        frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress
        frameInfo.overallProgress = overallProgress
        return this.getValue(frameInfo)
    }

    @Throws(IOException::class)
    fun extract(
        input: DataReader,
        uri: Uri,
        map: Map<String, String>,
        position: Long,
        length: Long,
        output: ExtractorOutput
    ) {
        // A new input is stored on every call, which moves `getDurationUs` to the new position.
        val extractorInput = DefaultExtractorInput(input, position, length)
        this.third = extractorInput
        // Once an extractor has been chosen, later calls only swap the input and do not call
        // `init` again.
        if (this.second != null) return
        val extractorFactories: Array<Extractor> = (this.first as ExtractorsFactory).createExtractors(uri, map)
        // A single candidate is used without sniffing. Zero candidates also take this branch and
        // throw with an empty name list, "()".
        if (extractorFactories.size != 1) {
            for (extractor in extractorFactories) {
                try {
                    if (extractor.sniff(extractorInput)) {
                        this.second = extractor
                        break
                    }
                } catch (e: EOFException) {
                    // The input ended while sniffing; try the next extractor.
                } finally {
                    // If no extractor has matched yet, sniffing must have only peeked, leaving the
                    // read position at `position`. Resetting the peek position lets the next
                    // extractor peek from the start.
                    Assertions.checkState(this.second != null || extractorInput.currentPosition == position)
                    extractorInput.peekBufferPosition = 0
                }
            }
            if (this.second == null) {
                // With candidates A and B, the message reads "None of the available extractors (A,
                // B) could read the stream."
                val builder = StringBuilder("None of the available extractors (")
                val sdkInt = Util.SDK_INT
                val names = StringBuilder()
                for (i in extractorFactories.indices) {
                    names.append(extractorFactories[i].javaClass.simpleName)
                    if (i < extractorFactories.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw UnrecognizedInputFormatException(message)
            }
        } else {
            this.second = extractorFactories[0]
        }
        (this.second as Extractor).init(output)
    }

    /**
     * Fills the reused `Measure` from the widget's behaviors and current size. It clears the
     * solver-pass flag and sets the strategy before handing it to the measurer.
     */
    fun measure(measureStrategy: Int, widget: ConstraintWidget, measurer: Measurer): Boolean {
        (this.second as Measure).also {
            it.horizontalBehavior = widget.listDimensionBehaviors[0]
            it.verticalBehavior = widget.listDimensionBehaviors[1]
            it.horizontalDimension = widget.getWidth()
            it.verticalDimension = widget.getHeight()

            it.measuredNeedsSolverPass = false
            it.measureStrategy = measureStrategy

            val b1 = it.horizontalBehavior == 3
            val b2 = it.verticalBehavior == 3

            // A resolved ratio turns a match-constraint dimension into a fixed one
            if(b1 && widget.dimensionRatio > 0.0f && widget.resolvedMatchConstraintDefault[0] == 4) {
                it.horizontalBehavior = 1
            }

            if(b2 && widget.dimensionRatio > 0.0f && widget.resolvedMatchConstraintDefault[1] == 4) {
                it.verticalBehavior = 1
            }

            measurer.measure(widget, it)

            val measuredWidth: Int = it.measuredWidth
            val measuredHeight: Int = it.measuredHeight
            widget.setWidth(measuredWidth)
            widget.setHeight(measuredHeight)
            widget.hasBaseline = it.measuredHasBaseline
            widget.baselineDistance = it.measuredBaseline
            // Overrides the measurer's baseline flag: a reported baseline of 0 gives false.
            widget.hasBaseline = widget.baselineDistance > 0
            // Reset so that the next call starts with a clean strategy.
            it.measureStrategy = 0
            return it.measuredNeedsSolverPass
        }
    }

    /**
     * Returns true as soon as one entry's `a.o()` is true. An empty list gives false.
     */
    fun hasPendingOperations(): Boolean {
        for (provider in (this.second as CopyOnWriteArrayList<k0_2>)) {
            if (provider.a.o()) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        var instance: ObjectHolder? = null

        // Marker for a timestamp that has not been set.
        private const val TIME_UNSET = -9223372036854775807L
    }
}
