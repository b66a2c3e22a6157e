/*
 * Wraps a list of TestModel entries so they pass around as one value.
 */
package app.velroria.Velroria.model

data class TestListModel(val list : List<TestModel>)
