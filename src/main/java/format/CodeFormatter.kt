package format

/**
 * Writes one anti-check code of anti_code.
 */
object CodeFormatter : (Int) -> CharSequence {
    /**
     * Plain decimal with no padding or grouping, so 42 gives "42".
     */
    override fun invoke(code: Int): CharSequence = code.toString()
}
