package galdenia.mtel.loyalty.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ArrowDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var paint: Paint = Paint()
    var path: Path = Path()
    /**
     * -1 marks an unset coordinate; onDraw replaces it with the bottom-centre point and keeps it
     * from then on, so -1 itself can never be used as a position.
     */
    var customX = -1f
    var customY = -1f

    //set the paint colour to white & style to fill
    init {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //default the x & y coordinates when they are unset
        if(customX == -1f)customX = measuredWidth.toFloat()/2
        if(customY == -1f)customY = measuredHeight.toFloat()
        //trace path of triangle
        path.moveTo(customX - 15, customY - 25)
        path.lineTo(customX, customY)
        path.lineTo(customX + 15, customY - 25)
        path.close()
        canvas.drawPath(path, paint)
        //draw a round rectangle
        canvas.drawRoundRect(0f, 0f, measuredWidth.toFloat(), (
                measuredHeight - 25f
                ).toFloat(), 30f, 30f, paint
        )
    }
}
