/*
 * Holds a widget preview drawable ID and its size label, compared by both fields.
 */
package galdenia.mtel.loyalty.widgets.dialog

class WidgetInfo2(val drawableId: Int, val widgetSize: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetInfo2) return false

        return drawableId == other.drawableId && widgetSize == other.widgetSize
    }

    /**
     * Combines the fields as 31 * drawableId + widgetSize.hashCode().
     */
    override fun hashCode(): Int {
        var result = drawableId
        result = 31 * result + widgetSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddWidgetInfo(drawableId=$drawableId, widgetSize=$widgetSize)"
    }
}
