/*
 * Stand-in for libNdkSupport.so, the native library behind com.milerio.transport.NdkSupport, which no
 * registry serves. It does on this machine what the natives say: COM* on a serial device path through
 * termios, TCPClient* and UDP* over sockets, CalCRC16, and Set*Value into the boxed out-values. The
 * handles are file descriptors. The power and GPIO calls of the vendor's handhelds find no such device
 * here and return -1. Plain C for any Linux CPU:
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" NdkSupport.c -o libNdkSupport.so
 */
#include <jni.h>

#include <errno.h>
#include <fcntl.h>
#include <netdb.h>
#include <poll.h>
#include <stdio.h>
#include <string.h>
#include <sys/socket.h>
#include <termios.h>
#include <unistd.h>

#define RECV_WAIT_MS 10
#define RECV_MAX 4096

static void set_field(JNIEnv *env, jobject box, const char *cls, const char *sig, jvalue v)
{
	jclass c;
	jfieldID f;

	if (box == NULL)
		return;
	c = (*env)->FindClass(env, cls);
	if (c == NULL)
		return;
	f = (*env)->GetFieldID(env, c, "value", sig);
	if (f == NULL)
		return;
	switch (sig[0]) {
	case 'I': (*env)->SetIntField(env, box, f, v.i); break;
	case 'B': (*env)->SetByteField(env, box, f, v.b); break;
	case 'J': (*env)->SetLongField(env, box, f, v.j); break;
	}
}

static void set_long(JNIEnv *env, jobject box, jlong value)
{
	jvalue v;
	v.j = value;
	set_field(env, box, "java/lang/Long", "J", v);
}

static speed_t speed_of(int baud)
{
	switch (baud) {
	case 1200: return B1200;
	case 2400: return B2400;
	case 4800: return B4800;
	case 9600: return B9600;
	case 19200: return B19200;
	case 38400: return B38400;
	case 57600: return B57600;
	case 115200: return B115200;
	case 230400: return B230400;
	case 460800: return B460800;
	case 921600: return B921600;
	}
	return 0;
}

/* "8E1": data bits 5..8, parity N/E/O, stop bits 1/2, as c_cflag bits; -1 when malformed. */
static long frame_flags(const char *frame)
{
	long f = 0;

	if (strlen(frame) != 3)
		return -1;
	switch (frame[0]) {
	case '5': f |= CS5; break;
	case '6': f |= CS6; break;
	case '7': f |= CS7; break;
	case '8': f |= CS8; break;
	default: return -1;
	}
	switch (frame[1]) {
	case 'N': break;
	case 'E': f |= PARENB; break;
	case 'O': f |= PARENB | PARODD; break;
	default: return -1;
	}
	switch (frame[2]) {
	case '1': break;
	case '2': f |= CSTOPB; break;
	default: return -1;
	}
	return f;
}

/* Writes n bytes of the array from off; 0 when all went out, -1 otherwise. */
static int send_all(JNIEnv *env, int fd, jbyteArray data, jint off, jint n, int is_socket)
{
	jbyte buf[RECV_MAX];
	int done = 0;

	if (fd <= 0 || data == NULL || n < 0)
		return -1;
	while (done < n) {
		int len = n - done > RECV_MAX ? RECV_MAX : n - done;
		int sent = 0;
		(*env)->GetByteArrayRegion(env, data, off + done, len, buf);
		if ((*env)->ExceptionCheck(env))
			return -1;
		while (sent < len) {
			ssize_t w = is_socket ? send(fd, buf + sent, len - sent, MSG_NOSIGNAL)
					      : write(fd, buf + sent, len - sent);
			if (w < 0) {
				if (errno == EINTR)
					continue;
				if (errno == EAGAIN) {
					struct pollfd p = { fd, POLLOUT, 0 };
					poll(&p, 1, RECV_WAIT_MS);
					continue;
				}
				return -1;
			}
			sent += w;
		}
		done += len;
	}
	return 0;
}

/*
 * Waits up to RECV_WAIT_MS for input and copies what is there, at most max bytes. Returns the count,
 * 0 when nothing came, and -1 on an error or a closed peer.
 */
static int recv_some(JNIEnv *env, int fd, jbyteArray data, jint max, int is_socket)
{
	jbyte buf[RECV_MAX];
	struct pollfd p = { fd, POLLIN, 0 };
	ssize_t r;
	int n;

	if (fd <= 0 || data == NULL)
		return -1;
	n = (*env)->GetArrayLength(env, data);
	if (max < n)
		n = max;
	if (n > RECV_MAX)
		n = RECV_MAX;
	if (n <= 0)
		return 0;
	r = poll(&p, 1, RECV_WAIT_MS);
	if (r == 0 || (r < 0 && errno == EINTR))
		return 0;
	if (r < 0)
		return -1;
	r = is_socket ? recv(fd, buf, n, MSG_DONTWAIT) : read(fd, buf, n);
	if (r < 0 && (errno == EAGAIN || errno == EINTR))
		return 0;
	if (r <= 0)
		return -1;
	(*env)->SetByteArrayRegion(env, data, 0, (jsize)r, buf);
	return (int)r;
}

static void drain_socket(int fd)
{
	char buf[RECV_MAX];
	while (recv(fd, buf, sizeof(buf), MSG_DONTWAIT) > 0)
		;
}

static int close_handle(jlong h)
{
	if (h <= 0)
		return -1;
	return close((int)h) == 0 ? 0 : -1;
}

static int socket_open(JNIEnv *env, jstring ip, jint port, jobject out, int type)
{
	struct addrinfo hints, *res, *ai;
	const char *host;
	char service[16];
	int fd = -1;

	if (ip == NULL)
		return -3;
	memset(&hints, 0, sizeof(hints));
	hints.ai_family = AF_UNSPEC;
	hints.ai_socktype = type;
	snprintf(service, sizeof(service), "%d", port);
	host = (*env)->GetStringUTFChars(env, ip, NULL);
	if (host == NULL)
		return -3;
	if (getaddrinfo(host, service, &hints, &res) != 0) {
		(*env)->ReleaseStringUTFChars(env, ip, host);
		return -3;
	}
	(*env)->ReleaseStringUTFChars(env, ip, host);
	for (ai = res; ai != NULL; ai = ai->ai_next) {
		fd = socket(ai->ai_family, ai->ai_socktype | SOCK_CLOEXEC, ai->ai_protocol);
		if (fd < 0)
			continue;
		if (connect(fd, ai->ai_addr, ai->ai_addrlen) == 0)
			break;
		close(fd);
		fd = -1;
	}
	freeaddrinfo(res);
	if (fd < 0)
		return -2;
	set_long(env, out, fd);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_LoadLid(JNIEnv *env, jclass cls, jstring liddata)
{
	return -1;
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_UnLoadLid(JNIEnv *env, jclass cls, jstring liddata)
{
	return -1;
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_COMOpen(JNIEnv *env, jclass cls, jstring portNm,
		jint baudrate, jstring oddStr, jobject pCOM)
{
	const char *path;
	const char *frame;
	struct termios tio;
	speed_t speed = speed_of(baudrate);
	long flags;
	int fd;

	if (portNm == NULL || oddStr == NULL || speed == 0)
		return -3;
	path = (*env)->GetStringUTFChars(env, portNm, NULL);
	if (path == NULL)
		return -3;
	fd = open(path, O_RDWR | O_NOCTTY | O_NONBLOCK | O_CLOEXEC);
	(*env)->ReleaseStringUTFChars(env, portNm, path);
	if (fd < 0)
		return -2;
	/* O_NONBLOCK only keeps open() from waiting for carrier. */
	fcntl(fd, F_SETFL, fcntl(fd, F_GETFL) & ~O_NONBLOCK);
	if (tcgetattr(fd, &tio) != 0) {
		close(fd);
		return -2;
	}
	frame = (*env)->GetStringUTFChars(env, oddStr, NULL);
	if (frame == NULL) {
		close(fd);
		return -3;
	}
	flags = frame_flags(frame);
	(*env)->ReleaseStringUTFChars(env, oddStr, frame);
	if (flags < 0) {
		close(fd);
		return -3;
	}
	cfmakeraw(&tio);
	tio.c_cflag |= CLOCAL | CREAD;
	tio.c_cflag &= ~CSTOPB;
	tio.c_cflag |= flags & CSTOPB;
	tio.c_cc[VMIN] = 0;
	tio.c_cc[VTIME] = 0;
	cfsetispeed(&tio, speed);
	cfsetospeed(&tio, speed);
	if (tcsetattr(fd, TCSANOW, &tio) != 0) {
		close(fd);
		return -2;
	}
	/*
	 * Data bits and parity apart: a pseudo-terminal keeps 8 bits without parity, which glibc
	 * reports as an error.
	 */
	tio.c_cflag &= ~(CSIZE | PARENB | PARODD);
	tio.c_cflag |= flags & (CSIZE | PARENB | PARODD);
	tcsetattr(fd, TCSANOW, &tio);
	tcflush(fd, TCIOFLUSH);
	set_long(env, pCOM, fd);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_COMClose(JNIEnv *env, jclass cls, jlong pCOM)
{
	return close_handle(pCOM);
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_COMSendBuffer(JNIEnv *env, jclass cls, jlong pCOM,
		jbyteArray pWriteData, jint offset, jint dwBytesToWrite)
{
	int ret = send_all(env, (int)pCOM, pWriteData, offset, dwBytesToWrite, 0);
	if (ret == 0)
		tcdrain((int)pCOM);
	return ret;
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_COMIoflush(JNIEnv *env, jclass cls, jlong pCOM)
{
	if (pCOM <= 0)
		return -1;
	return tcflush((int)pCOM, TCIOFLUSH) == 0 ? 0 : -1;
}

/*
 * Never negative: DriverRL8000 and DriverRD5100F take the count as a char. A port that fails (a
 * terminal whose other side is gone) reads as silence after the wait.
 */
JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_COMRecvBuffer(JNIEnv *env, jclass cls, jlong pCOM,
		jbyteArray pData, jint dwBytesToRead)
{
	int r = recv_some(env, (int)pCOM, pData, dwBytesToRead, 0);
	if (r < 0) {
		usleep(RECV_WAIT_MS * 1000);
		return 0;
	}
	return r;
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_TCPClientOpen(JNIEnv *env, jclass cls, jstring szRemoteIp,
		jint nPort, jobject pTCP)
{
	return socket_open(env, szRemoteIp, nPort, pTCP, SOCK_STREAM);
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_TCPClientClose(JNIEnv *env, jclass cls, jlong pTCP)
{
	return close_handle(pTCP);
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_TCPClientSendBuffer(JNIEnv *env, jclass cls, jlong pTCP,
		jbyteArray pWriteData, jint offset, jint nSize)
{
	return send_all(env, (int)pTCP, pWriteData, offset, nSize, 1);
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_TCPClientIoflush(JNIEnv *env, jclass cls, jlong pTCP)
{
	if (pTCP <= 0)
		return -1;
	drain_socket((int)pTCP);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_TCPClientRecvBuffer(JNIEnv *env, jclass cls, jlong pTCP,
		jbyteArray pData, jint dwBytesToRead)
{
	return recv_some(env, (int)pTCP, pData, dwBytesToRead, 1);
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_UDPOpen(JNIEnv *env, jclass cls, jstring szRemoteIp,
		jint nPort, jobject pUDP)
{
	return socket_open(env, szRemoteIp, nPort, pUDP, SOCK_DGRAM);
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_UDPClose(JNIEnv *env, jclass cls, jlong pUDP)
{
	return close_handle(pUDP);
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_UDPSendBuffer(JNIEnv *env, jclass cls, jlong pUDP,
		jbyteArray pWriteData, jint offset, jint nSize)
{
	return send_all(env, (int)pUDP, pWriteData, offset, nSize, 1);
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_UDPIoflush(JNIEnv *env, jclass cls, jlong pUDP)
{
	if (pUDP <= 0)
		return -1;
	drain_socket((int)pUDP);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_UDPRecvBuffer(JNIEnv *env, jclass cls, jlong pUDP,
		jbyteArray pData, jint dwBytesToRead)
{
	return recv_some(env, (int)pUDP, pData, dwBytesToRead, 1);
}

/* CRC-16 as the library's frames use it: reflected polynomial 0x8408, start 0xFFFF, no final XOR. */
JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_CalCRC16(JNIEnv *env, jclass cls, jbyteArray pBuffer,
		jint nPos, jint nSize)
{
	jbyte *b;
	unsigned int crc = 0xFFFF;
	int i, j;

	if (pBuffer == NULL || nSize <= 0)
		return 0;
	if (nPos < 0 || nPos + nSize > (*env)->GetArrayLength(env, pBuffer))
		return 0;
	b = (*env)->GetByteArrayElements(env, pBuffer, NULL);
	if (b == NULL)
		return 0;
	for (i = 0; i < nSize; i++) {
		crc ^= (unsigned char)b[nPos + i];
		for (j = 0; j < 8; j++)
			crc = (crc & 1) ? (crc >> 1) ^ 0x8408 : crc >> 1;
	}
	(*env)->ReleaseByteArrayElements(env, pBuffer, b, JNI_ABORT);
	return (jint)crc;
}

JNIEXPORT void JNICALL Java_com_milerio_transport_NdkSupport_SetIntegerValue(JNIEnv *env, jclass cls, jobject nRet,
		jint nValue)
{
	jvalue v;
	v.i = nValue;
	set_field(env, nRet, "java/lang/Integer", "I", v);
}

JNIEXPORT void JNICALL Java_com_milerio_transport_NdkSupport_SetByteValue(JNIEnv *env, jclass cls, jobject nRet,
		jbyte btValue)
{
	jvalue v;
	v.b = btValue;
	set_field(env, nRet, "java/lang/Byte", "B", v);
}

JNIEXPORT void JNICALL Java_com_milerio_transport_NdkSupport_SetLongValue(JNIEnv *env, jclass cls, jobject nRet,
		jlong ldValue)
{
	set_long(env, nRet, ldValue);
}

/* The vendor handhelds' power and GPIO switches: none on this machine. */
#define NO_DEVICE(name) \
	JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_##name(JNIEnv *env, jclass cls) { return -1; }

JNIEXPORT jint JNICALL Java_com_milerio_transport_NdkSupport_AH22xxInit(JNIEnv *env, jclass cls, jint nType)
{
	return -1;
}

NO_DEVICE(AH22xxUnInit)
NO_DEVICE(AH2208Init)
NO_DEVICE(AH2208UnInit)
NO_DEVICE(AH2209Boostup)
NO_DEVICE(AH2209Boostdown)
NO_DEVICE(AH2209Multiup)
NO_DEVICE(AH2209Multidown)
NO_DEVICE(AH2209Apintup)
NO_DEVICE(AH2209Apintdown)
NO_DEVICE(AH2206Powon)
NO_DEVICE(AH2206Powoff)
NO_DEVICE(rfidPowerOn)
NO_DEVICE(rfidPowerOff)
NO_DEVICE(ex3v3PowerOn)
NO_DEVICE(ex3v3PowerOff)
