package unnamed

import com.welveno.base.data.bean.UserBean

/** The account the user page shows: ServiceHolder's login state (0 none, 1 tourist, 2 logged in) and user. */
class UserSession private constructor() {
    /**
     * A getter, so each read goes through ServiceHolder and sees the latest saved state.
     */
    private val service get() = ServiceHolder.instance.get()

    val loginStatus: Int get() = service.getLoginState()

    val userBean: UserBean? get() = service.getUser()

    fun logout(callback: (Boolean) -> Unit) = service.logout(callback)

    companion object {
        val instance = UserSession()
    }
}
