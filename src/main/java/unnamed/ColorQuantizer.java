package unnamed;

/**
 * Neural-net colour quantizer that reduces an RGB byte image to a 256-colour map.
 */
public class ColorQuantizer {
	/**
	 * Each row holds b, g, r scaled by 16 while learning (0..4080); index 3 gets the colour number
	 * in unbiasNetwork.
	 */
	protected int[][] network; // int[256][4]
	protected int[] netIndex = new int[256]; // for network lookup
	protected int[] netBias = new int[256]; // bias and freq arrays for learning
	protected int[] netFrequency = new int[256];
	protected int[] radiusWeights = new int[32];
	protected byte[] pixels; // the input image itself
	protected int pixelLength; // length of pixels in bytes
	protected int sampleFactor; // sampling factor
	protected int radiusDecayRate; // divisor applied to alpha at each decay step

	public ColorQuantizer(byte[] pixels, int length, int sample) {
		this.pixels = pixels;
		pixelLength = length;
		sampleFactor = sample;
		network = new int[256][];
		for (int i = 0; i < 256; i++) {
			network[i] = new int[4];
			// Starts as an even grey ramp, e.g. i = 128 gives (128 << 12) / 256 = 2048.
			network[i][0] = network[i][1] = network[i][2] = (i << 12) / 256;
			netFrequency[i] = 256;
			netBias[i] = 0;
		}
	}
	/*
	 * Search for BGR values 0..255 (after net is unbiased) and return colour
	 * index
	 */
	public int findClosest(int b, int g, int r) 
	{
		// Needs unbiasNetwork and buildNetworkIndex first, with inputs 0..255. Rows are sorted by
		// green, so each direction stops once the green gap alone reaches the best distance. The
		// largest distance is 765, below 1000, so some neuron always wins.
		int bestd = 1000; // biggest possible dist is 256*3
		int best = -1;
		int i = netIndex[g]; // index on g
		int j = i - 1; // start at netIndex[g] and work outwards
		while ((i < 256) || (j >= 0)) {
			if (i < 256) {
				int[] n = network[i];
				int dist = n[1] - g;
				if (dist >= bestd)
					i = 256; // stop iter
				else {
					i++;
					if (dist < 0)
						dist = -dist;
					int a = n[0] - b;
					if (a < 0)
						a = -a;
					dist += a;
					if (dist < bestd) {
						a = n[2] - r;
						if (a < 0)
							a = -a;
						dist += a;
						if (dist < bestd) {
							bestd = dist;
							best = n[3];
						}
					}
				}
			}
			if (j >= 0) {
				int[] n = network[j];
				int dist = g - n[1]; // reverse dif
				if (dist >= bestd)
					j = -1; // stop iter
				else {
					j--;
					if (dist < 0)
						dist = -dist;
					int a = n[0] - b;
					if (a < 0)
						a = -a;
					dist += a;
					if (dist < bestd) {
						a = n[2] - r;
						if (a < 0)
							a = -a;
						dist += a;
						if (dist < bestd) {
							bestd = dist;
							best = n[3];
						}
					}
				}
			}
		}
		return (best);
	}
	/**
	 * Here alpha is the neighbourhood radius and rad the centre index. Neighbour d steps away
	 * moves by radiusWeights[d] / 262144 of its gap; a full weight of 262144 moves it all the way.
	 * lo and hi are clamped so indices stay within 0..255.
	 */
	protected void alterNeighbours(int alpha, int rad, int b, int g, int r) {
		int lo = rad - alpha;
		if (lo < -1)
			lo = -1;
		int hi = rad + alpha;
		if (hi > 256)
			hi = 256;
		int j = 1, k = rad - 1, m = rad + 1;
		while ((m < hi) || (k > lo)) {
			int a = radiusWeights[j++];
			if (m < hi) {
				int[] p = network[m++];
				try {
					p[0] -= (a * (p[0] - b)) / 262144;
					p[1] -= (a * (p[1] - g)) / 262144;
					p[2] -= (a * (p[2] - r)) / 262144;
				} catch (Exception e) {
				}
			}
			if (k > lo) {
				int[] p = network[k--];
				try {
					p[0] -= (a * (p[0] - b)) / 262144;
					p[1] -= (a * (p[1] - g)) / 262144;
					p[2] -= (a * (p[2] - r)) / 262144;
				} catch (Exception e) {
				}
			}
		}
	}
	/*
	 * Return Colour Map in rgb format
	 */
	public byte[] getColormap() {
		byte[] map = new byte[3 * 256];
		int[] index = new int[256];
		for (int i = 0; i < 256; i++)
			index[network[i][3]] = i;
		int k = 0;
		for (int i = 0; i < 256; i++) {
			int j = index[i];
			// Three bytes per entry, 768 in all, in the channel order of the input pixels.
			map[k++] = (byte) (network[j][0]);
			map[k++] = (byte) (network[j][1]);
			map[k++] = (byte) (network[j][2]);
		}
		return map;
	}
	/*
	 * Find the closest neuron, updating frequency and bias, and return the
	 * best biased position
	 */
	protected int findWinner(int b, int g, int r) {
		// Every call decays each frequency by 1/1024 and raises its bias by the same amount; the
		// plain nearest neuron gains 64 frequency and loses 65536 bias. The returned biased winner
		// can differ from the plain nearest, which spreads use across neurons.
		int bestd = (~(1 << 31));
		int bestpos = -1;
		int bestbiasdist = bestd;
		int biasposition = -1;
		for (int i = 0; i < 256; i++) {
			int[] n = network[i];
			int dist = n[0] - b;
			if (dist < 0)
				dist = -dist;
			int a = n[1] - g;
			if (a < 0)
				a = -a;
			dist += a;
			a = n[2] - r;
			if (a < 0)
				a = -a;
			dist += a;
			if (dist < bestd) {
				bestd = dist;
				bestpos = i; // update best-so-far for this run
			}
			int biasdist = dist - ((netBias[i]) >> 12);
			if (biasdist < bestbiasdist) {
				bestbiasdist = biasdist;
				biasposition = i; // update best-so-far
			}
			int betafreq = (netFrequency[i] >> 10);
			netFrequency[i] -= betafreq;
			netBias[i] += (betafreq << 10);
		}
		netFrequency[bestpos] += 64;
		netBias[bestpos] -= 65536;
		return (biasposition);
	}

	/*
	 * Insertion sort of network and build netIndex[0..255] (to do after unbias)
	 */
	public void buildNetworkIndex() {
		// Orders rows by green (index 1), then for each green value g stores in netIndex[g] a
		// start row for findClosest; values between sorted greens point at the next row. Run after
		// unbiasNetwork so green is 0..255.
		int freqIdx = 0;
		int idx = 0;
		// build col idx
		for (int i = 0; i < 256; i++) {
			int[] node = network[i];
			int comparator = node[1];
			int p;
			int smallpos = i;
			int smallval = comparator; // Find smallest in i..255
			for (int j = i + 1; j < 256; j++) {
				int[] n = network[j];
				if (n[1] < smallval) {
					smallpos = j;
					smallval = n[1];
				}
			}
			// swap p (i) and q (smallpos) entries
			int[] larger = network[smallpos];
			if (i != smallpos) {
				p = larger[0];
				larger[0] = node[0];
				node[0] = p;
				p = larger[1];
				larger[1] = node[1];
				node[1] = p;
				p = larger[2];
				larger[2] = node[2];
				node[2] = p;
				p = larger[3];
				larger[3] = node[3];
				node[3] = p;
			}
			// smallval entry is now in position i
			if (smallval != freqIdx) {
				netIndex[freqIdx] = (idx + i) >> 1;
				for (int j = freqIdx + 1; j < smallval; j++)
					netIndex[j] = i;
				freqIdx = smallval;
				idx = i;
			}
		}
		netIndex[freqIdx] = (idx + (256 - 1)) >> 1;
		for (int j = freqIdx + 1; j < 256; j++)
			netIndex[j] = 256 - 1;
	}

	protected void alterSingle(int alpha, int i, int b, int g, int r) {
		// alter hit neuron
		int[] n = network[i];
		n[0] -= (alpha * (n[0] - b)) / 1024;
		n[1] -= (alpha * (n[1] - g)) / 1024;
		n[2] -= (alpha * (n[2] - r)) / 1024;
	}

	public void learn() {
		// Inputs under 1509 bytes are sampled pixel by pixel with step 3.
		if (pixelLength < 1509) {
			sampleFactor = 1;
		}
		// E.g. sampleFactor 10 gives 30 + 3 = 33.
		radiusDecayRate = 30 + ((sampleFactor - 1) / 3);
		byte[] p = pixels;
		int lim = pixelLength;
		// E.g. 300000 bytes at sampleFactor 10 gives 10000 samples and delta 100, so learning
		// rates decay 100 times.
		int samplepixels = pixelLength / (3 * sampleFactor);
		int delta = samplepixels / 100;
		for (int i = 0; i < 32; i++) {
			radiusWeights[i] = (1024 - i * i) * 256 / 1024 * 1024;
		}
		// prime step so that the samples spread over the whole image
		int step = pixelLength < 1509 ? 3
				: pixelLength % 499 != 0 ? 1497 : pixelLength % 491 != 0 ? 1473 : pixelLength % 487 != 0 ? 1461 : 1509;
		int pix = 0;
		int rad = 32;
		int radius = 2048;
		int i = 0;
		int a = 1024;
		while (i < samplepixels) {
			// Shift by 4 scales 0..255 to 0..4080, matching the network.
			int b = (p[pix + 0] & 0xff) << 4;
			int g = (p[pix + 1] & 0xff) << 4;
			int r = (p[pix + 2] & 0xff) << 4;
			int j = findWinner(b, g, r);
			alterSingle(a, j, b, g, r);
			if (rad != 0)
				alterNeighbours(rad, j, b, g, r); // alter neighbours
			pix += step;
			// Wraps the walk back to the start of the image.
			if (pix >= lim)
				pix -= pixelLength;
			
			i++;
			// Fewer than 100 samples give delta 0, which would divide by zero.
			if (delta == 0)
				delta = 1;
			if (i % delta == 0) {
				a -= a / radiusDecayRate;
				radius -= radius / 30;
				// Radius starts at 2048 >> 6 = 32 and shrinks by 1/30 per decay; at 1 or below
				// only the winner moves.
				rad = radius >> 6;
				if (rad <= 1)
					rad = 0;
				for (j = 0; j < rad; j++) {
					radiusWeights[j] = (rad * rad - j * j) * 256 / (rad * rad) * a;
				}
			}
		}
	}

	public byte[] quantize() {
		// Order matters: the index and findClosest expect unbiased values, and the map needs
		// colour numbers.
		learn();
		unbiasNetwork();
		buildNetworkIndex();
		return getColormap();
	}

	public void unbiasNetwork() {
		for (int i = 0; i < 256; i++) {
			// Undoes the << 4 scaling. The colour number is recorded before sorting moves the
			// rows.
			network[i][0] >>= 4;
			network[i][1] >>= 4;
			network[i][2] >>= 4;
			network[i][3] = i; // record colour no
		}
	}
}
