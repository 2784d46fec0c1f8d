/*
 * Checks that FileUriMapper.map turns a URI back into a File, under Robolectric for the Uri class
 * and the Context that Options takes. A space survives Uri.fromFile, while a scheme-less parsed
 * path is expected to keep its %20.
 */
package app.image.mapper

import android.net.Uri
import coil.request.Options
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUriMapperTest {
    @Test
    fun aFileUriWithASpaceNamesTheFileOfItsPath() {
        val options = Options(RuntimeEnvironment.getApplication())
        val file = File("/sdcard/Pictures/my photo.jpg")
        assertEquals(file, FileUriMapper().map(Uri.fromFile(file), options))
        assertEquals(File("/sdcard/Pictures/a%20b.jpg"), FileUriMapper().map(Uri.parse("/sdcard/Pictures/a%20b.jpg"), options))
    }
}
