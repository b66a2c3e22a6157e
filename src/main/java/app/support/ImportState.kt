package app.support

// The splash screen's database import: started (the import view shows) and ended (progress 100).
enum class ImportState {
    Start,
    End
}
