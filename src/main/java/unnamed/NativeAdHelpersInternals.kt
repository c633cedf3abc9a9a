package unnamed

import android.os.Parcel
import android.os.RemoteException
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzciz
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.mlkit_common.zzbh
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.android.gms.internal.mlkit_vision_face.zzcq
import com.google.android.gms.measurement.internal.zzge
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

// Helpers of NativeAdHelpers that name library internals (obfuscated zz* classes, IObjectWrapper,
// RecyclerView's package-private exceptionLabel); moved out of the build (build-tools/not-compiling.txt).
object NativeAdHelpersInternals {

    @JvmStatic
    fun logMeasurementDebug(measurement: zzge, s: String?) {
        measurement.zzay().zzd().zza(s)
    }

    // Reads a strong binder from the parcel as an object wrapper, then recycles the parcel
    @JvmStatic
    fun readObjectWrapper(parcel: Parcel): IObjectWrapper {
        // The binder is read before recycling. The caller must not touch the parcel afterwards.
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    // Protobuf descriptors: attach AtProtobuf tag and return built FieldDescriptor
    @JvmStatic
    fun withTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
        builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()

    @JvmStatic
    fun withTagViaBuilder(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        // A new instance per call, so the tag set here affects only this descriptor.
        val encoder = zzbh()
        encoder.zza(tag)
        return builder.withProperty(encoder.zzb()).build()
    }

    // Logs the message with the cause, then returns a new RemoteException
    @JvmStatic
    fun logAndCreateRemoteException(s: String, e: Throwable): RemoteException {
        // The log gets e first. The returned exception carries no message or cause, and the caller
        // must throw it.
        zzciz.zzh(s, e)
        return RemoteException()
    }

    @JvmStatic
    fun withTagAe(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val encoder = zzae()
        encoder.zza(tag)
        return builder.withProperty(encoder.zzb()).build()
    }

    @JvmStatic
    fun withTagCq(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val encoder = zzcq()
        encoder.zza(tag)
        return builder.withProperty(encoder.zzb()).build()
    }

    @JvmStatic
    fun getFromList(kind: zzbl, tag: Int, list: List<Any?>, index: Int): Any? {
        // The zzh call runs before the index is used. An out-of-range index then throws
        // IndexOutOfBoundsException.
        zzh.zzh(kind.name, tag, list)
        return list[index]
    }

    @JvmStatic
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        builder.append(view.exceptionLabel())
        return builder.toString()
    }
}
