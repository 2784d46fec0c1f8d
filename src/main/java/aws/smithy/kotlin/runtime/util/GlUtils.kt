@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package aws.smithy.kotlin.runtime.util

import android.opengl.GLES20
import android.opengl.GLU
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The compile log is read but not used, so a failed compile still attaches the shader and only
 * shows up later as a link failure.
 */
fun compileAndAttachShader(type: Int, program: Int, shaderSource: String) {
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, shaderSource)
    GLES20.glCompileShader(shader)

    // Check shader compile status
    val compileStatus = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)
    if (compileStatus[0] != GLES20.GL_TRUE) {
        GLES20.glGetShaderInfoLog(shader)
    }
    GLES20.glAttachShader(program, shader)
    // Deleting right after attaching only flags the shader; GL keeps the object alive while it is
    // attached to the program.
    GLES20.glDeleteShader(shader)
    // Check for OpenGL errors
    checkGlError()
}

/** Creates a [LazyAsyncValue] whose value is computed by [initializer]. */
fun <T> lazyValue(initializer: suspend () -> T): LazyAsyncValue<T> = asyncLazy(initializer)

/**
 * glGetError returns one pending flag per call, so this loops until GL_NO_ERROR to clear every
 * flag left by earlier calls.
 */
fun checkGlError() {
    while (true) {
        val error = GLES20.glGetError()
        if (error == GLES20.GL_NO_ERROR) {
            break
        } else {
            GLU.gluErrorString(error)
        }
    }
}

/** Throws a [NullPointerException] with [message] if [value] is null. */
fun throwNpeIfNull(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/** Converts the contents of a [FloatArray] to a FloatBuffer. */
fun FloatArray.toFloatBuffer(): FloatBuffer {
    // GL reads client memory directly, so the buffer must be direct and in native byte order; 3
    // floats need 12 bytes.
    val buffer = ByteBuffer.allocateDirect(size * Float.SIZE_BYTES)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
    buffer.put(this)
    (buffer as Buffer).flip()
    return buffer
}

/** Links a vertex shader and a fragment shader into a GL program. */
fun linkProgram(vertexShaderCode: String, fragmentShaderCode: String): Int {
    val program = GLES20.glCreateProgram()
    checkGlError()
    // Both shaders must be attached before glLinkProgram; the caller owns the returned program
    // handle.
    compileAndAttachShader(GLES20.GL_VERTEX_SHADER, program, vertexShaderCode)
    compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, program, fragmentShaderCode)
    GLES20.glLinkProgram(program)

    // Check program link status
    val linkStatus = IntArray(1)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
    if (linkStatus[0] != GLES20.GL_TRUE) {
        val log = GLES20.glGetProgramInfoLog(program)
        GLES20.glDeleteProgram(program)
        throw IllegalStateException("Could not link program: $log")
    }
    checkGlError()
    return program
}
