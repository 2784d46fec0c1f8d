package galdenia.mtel.loyalty.testing

import android.os.BaseBundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The host's side of a new Bundle. On a device a Bundle made without a class loader holds the boot class loader,
 * whose fields Gson can write (NotificationRouter writes a page's bundle with Gson); under Robolectric it would hold
 * the sandbox's class loader, which no Gson can write, even with every JDK package opened (it stops on
 * jdk.internal.ref.PhantomCleanable's two `next` fields). Such a Bundle holds none here: reading it back takes the
 * framework's loader, as Parcel does when given none.
 */
@Implements(BaseBundle::class)
class ShadowBaseBundle {
    @RealObject lateinit var bundle: BaseBundle

    @Implementation
    protected fun __constructor__(loader: ClassLoader?, capacity: Int) {
        Shadow.invokeConstructor(BaseBundle::class.java, bundle,
            ClassParameter.from(ClassLoader::class.java, loader), ClassParameter.from(Int::class.javaPrimitiveType, capacity))
        if (loader == null) ReflectionHelpers.setField(bundle, "mClassLoader", null)
    }
}
