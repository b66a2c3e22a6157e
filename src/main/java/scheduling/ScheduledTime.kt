package scheduling

import java.time.LocalDateTime

// When the pop-up reminder's next alarm goes off (data.PopupScheduler.schedule).
class ScheduledTime(val time: LocalDateTime)
