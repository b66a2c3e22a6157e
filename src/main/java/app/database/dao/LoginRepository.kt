package app.database.dao

import android.content.Context
import app.velroria.Velroria.api.ApiService
import app.velroria.Velroria.storage.UserDataHandler

/** The login screens' server and stored user data. */
class LoginRepository(
    @JvmField val context: Context,
    @JvmField val api: ApiService,
    @JvmField val userDataHandler: UserDataHandler,
)
