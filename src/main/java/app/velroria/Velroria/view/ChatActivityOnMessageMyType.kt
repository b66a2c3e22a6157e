package app.velroria.Velroria.view

import app.velroria.Velroria.model.ChatReceiveModel

import com.google.gson.reflect.TypeToken

// Gson type token for a list of received chat messages
class ChatActivityOnMessageMyType : TypeToken<List<ChatReceiveModel>>()
