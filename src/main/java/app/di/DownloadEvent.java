package app.di;

public interface DownloadEvent {
}
