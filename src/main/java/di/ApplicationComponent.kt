package di

// The name CustomTextView imports the singleton component under; the class is app.di.SingletonComponent.
typealias ApplicationComponent = app.di.SingletonComponent
