/*
 * Part of the device stand-ins (a reader that can't be had here): libDevicePty.so, the natives of
 * devices.Pty. It opens a pseudo-terminal pair, puts it in raw mode and keeps the terminal side open,
 * so that the device side reads and writes the master while the app opens the terminal's path as its
 * serial port. Plain C for any Linux CPU:
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" DevicePty.c -o libDevicePty.so
 */
#define _GNU_SOURCE
#include <jni.h>

#include <errno.h>
#include <fcntl.h>
#include <poll.h>
#include <stdlib.h>
#include <termios.h>
#include <unistd.h>

#define IO_MAX 4096

/* fds[0] = master, fds[1] = terminal side; returns the terminal's path, or null. */
JNIEXPORT jstring JNICALL Java_devices_Pty_open(JNIEnv *env, jclass cls, jintArray fds)
{
	struct termios tio;
	jint pair[2];
	char *name;
	int master, slave;

	master = posix_openpt(O_RDWR | O_NOCTTY | O_CLOEXEC);
	if (master < 0)
		return NULL;
	if (grantpt(master) != 0 || unlockpt(master) != 0 || (name = ptsname(master)) == NULL) {
		close(master);
		return NULL;
	}
	slave = open(name, O_RDWR | O_NOCTTY | O_CLOEXEC);
	if (slave < 0) {
		close(master);
		return NULL;
	}
	if (tcgetattr(slave, &tio) == 0) {
		cfmakeraw(&tio);
		tcsetattr(slave, TCSANOW, &tio);
	}
	pair[0] = master;
	pair[1] = slave;
	(*env)->SetIntArrayRegion(env, fds, 0, 2, pair);
	return (*env)->NewStringUTF(env, name);
}

/* Waits up to waitMs for input; returns the count, 0 when nothing came, -1 on an error. */
JNIEXPORT jint JNICALL Java_devices_Pty_read(JNIEnv *env, jclass cls, jint fd, jbyteArray data, jint waitMs)
{
	jbyte buf[IO_MAX];
	struct pollfd p = { fd, POLLIN, 0 };
	int n = (*env)->GetArrayLength(env, data);
	ssize_t r;

	if (n > IO_MAX)
		n = IO_MAX;
	r = poll(&p, 1, waitMs);
	if (r == 0 || (r < 0 && errno == EINTR))
		return 0;
	if (r < 0)
		return -1;
	r = read(fd, buf, n);
	if (r < 0 && (errno == EINTR || errno == EAGAIN))
		return 0;
	if (r <= 0)
		return -1;
	(*env)->SetByteArrayRegion(env, data, 0, (jsize)r, buf);
	return (jint)r;
}

/* Returns 0 when all n bytes went out, -1 otherwise. */
JNIEXPORT jint JNICALL Java_devices_Pty_write(JNIEnv *env, jclass cls, jint fd, jbyteArray data, jint off, jint n)
{
	jbyte buf[IO_MAX];
	int done = 0;

	if (n < 0 || n > IO_MAX)
		return -1;
	(*env)->GetByteArrayRegion(env, data, off, n, buf);
	if ((*env)->ExceptionCheck(env))
		return -1;
	while (done < n) {
		ssize_t w = write(fd, buf + done, n - done);
		if (w < 0) {
			if (errno == EINTR)
				continue;
			return -1;
		}
		done += w;
	}
	return 0;
}

JNIEXPORT void JNICALL Java_devices_Pty_close(JNIEnv *env, jclass cls, jint fd)
{
	close(fd);
}
