package app.core.validation

object DecimalText {
    /** 编辑框里的数值：整数不带小数点（170.0 -> "170"），否则原样显示（70.5 -> "70.5"）。 */
    fun formatDecimal(value: Double): String =
        if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
}
