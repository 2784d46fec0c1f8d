/*
 * Acts as a function value of type (Exception) -> Unit, so it can be passed wherever such an
 * exception callback is expected.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.home.viewModel

class MessageCenterErrorHandler : (Exception) -> Unit  {

    override fun invoke(e: Exception) {

        e.message

    }
}
